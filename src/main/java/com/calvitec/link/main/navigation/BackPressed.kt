package com.calvitec.link.main.navigation

/**
 * Implementations return whether they handled the back press themselves.
 */
interface BackPressed {
    fun onBackPressed(): Boolean
}
