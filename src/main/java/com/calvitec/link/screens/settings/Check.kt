/*
 * Settings row holding a switch state, plus the key updateChecks matches.
 */
package com.calvitec.link.screens.settings

data class Check(
    override val title: String,
    val storagKey: String,
    var isChecked: Boolean = false
) : Option(title)
