/*
 * Sealed base of the three row kinds, so `when` needs no else.
 */
package com.calvitec.link.screens.settings

sealed class Option(open val title: String)
