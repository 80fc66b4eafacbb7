/*
 * Contract for a settings view whose logout is a suspending call.
 */
package com.calvitec.link.screens.settings

interface SettingsViewInteractions {
    suspend fun logout()
}
