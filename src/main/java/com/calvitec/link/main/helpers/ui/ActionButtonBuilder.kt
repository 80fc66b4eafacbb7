/*
 * Holds a button label, default OK, and a click callback, set by chained calls that return the
 * builder.
 */
package com.calvitec.link.main.helpers.ui

class ActionButtonBuilder {
    var text = "OK"
    var action = {}

    fun text(init: ActionButtonBuilder.() -> String): ActionButtonBuilder {
        apply { text = init() }
        return this
    }

    fun action(init: () -> Unit): ActionButtonBuilder {
        apply { action = init }
        return this
    }
}
