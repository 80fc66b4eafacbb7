/*
 * Settings row that runs its stored callback, carrying a title.
 */
package com.calvitec.link.screens.settings

class Action(
    title: String,
    val action: () -> Unit
) : Option(title)
