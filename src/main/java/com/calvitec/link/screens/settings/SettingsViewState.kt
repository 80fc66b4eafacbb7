/*
 * Immutable snapshot of the settings screen, replaced whole through copy on every change.
 */
package com.calvitec.link.screens.settings

import com.calvitec.link.screens.ViewState

data class SettingsViewState(
    val deviceName: String,
    val deviceStatus: String,
    val deviceImageReferenceName: String?,
    val allowNotifications: Boolean?,
    val showDeviceInfo: Boolean
) : ViewState
