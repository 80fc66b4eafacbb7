/*
 * Holds the settings screen's state and turns user actions into interactor calls. Construction
 * reads the bonded device and notification status once to seed a SettingsViewState. After that,
 * each updating method copies the current state with changed fields, logs it and writes it back.
 * Device name and image come from the bonded device, and integer connection states are turned into
 * localized status text.
 */
package com.calvitec.link.screens.settings

import android.bluetooth.BluetoothAdapter
import com.calvitec.link.R
import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.features.user.interactor.LogoutInteractor
import com.calvitec.link.main.navigation.Navigation
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor
import com.zalrivex.ble.interactor.NotificationsPermissionInteractor
import com.zalrivex.ble.interactor.RemoveDeviceBondedInteractor
import com.zalrivex.ble.interactor.SetNotificationPermissionInteractor
import com.zalrivex.ble.model.Device
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import logger.Logger

class SettingsViewModel @Inject constructor(
    private val logoutInteractor: LogoutInteractor,
    private val navigation: Navigation,
    private val getDeviceInteractor: GetDeviceBondedInteractor,
    private val localizedStrings: LocalizedStrings,
    private val notificationsPermissionInteractor: NotificationsPermissionInteractor,
    private val setNotificationPermissionInteractor: SetNotificationPermissionInteractor,
    private val getLastKnownConnectionInteractor: GetLastKnownConnectionInteractor,
    private val removeDeviceBondedInteractor: RemoveDeviceBondedInteractor,
    private val logger: Logger
) : ViewStateViewModel<SettingsViewState>(), SettingsViewInteractions {
    val TAG = javaClass.simpleName

    init {
        // runBlocking blocks the constructing thread until both suspend lookups return, so the
        // view state is set before the constructor finishes.
        runBlocking {
            val notificationsAllowed = notificationsPermissionInteractor().value
            val bondedDevice = bondedDevice()

            // With no bonded device, the name is empty, the image is null and showDeviceInfo is
            // false. The status starts as a fixed placeholder until updateStatus or refresh
            // replaces it.
            viewState.value = SettingsViewState(
                bondedDevice?.rawName ?: "",
                "Unknown",
                bondedDevice?.let { it.imageBig },
                notificationsAllowed,
                bondedDevice != null
            )
        }
    }

    override suspend fun logout() {
        try {
            logoutInteractor()
            // Navigation happens only when logout completes without throwing. Other exceptions are
            // logged, so the user stays on this screen.
            navigation.goToWelcome()
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops, instead of being
            // logged as a failed logout.
            if (e is CancellationException) throw e
            logger.d(TAG, "logout failed: ${e.message}")
        }
    }

    suspend fun changeNotificationState(check: Boolean) {
        setNotificationPermissionInteractor(check)
        // The permission is stored first, and the view is updated only when a state already
        // exists.
        viewState.value?.let {
            val state = it.copy(
                allowNotifications = check
            )
            logger.d(SettingsViewState::class.simpleName.toString(), state.toString())
            viewState.value = state
        }
    }

    suspend fun bondedDevice(): Device? {
        return getDeviceInteractor()
    }

    fun updateStatus(status: Int) {
        viewState.value?.let {
            val state = it.copy(
                deviceStatus = getStatusText(status)
            )
            logger.d(SettingsViewState::class.simpleName.toString(), state.toString())
            viewState.value = state
        }
    }

    /**
     * Maps BluetoothAdapter state constants to localized text, so STATE_CONNECTED yields the
     * connected string; any other value yields an empty string.
     */
    private fun getStatusText(status: Int) = when (status) {
        BluetoothAdapter.STATE_DISCONNECTED -> localizedStrings.get(R.string.ls_settings_disconnected)
        BluetoothAdapter.STATE_CONNECTING -> localizedStrings.get(R.string.ls_settings_connecting)
        BluetoothAdapter.STATE_CONNECTED -> localizedStrings.get(R.string.ls_settings_connected)
        BluetoothAdapter.STATE_DISCONNECTING -> localizedStrings.get(R.string.ls_settings_disconnecting)
        else -> ""
    }

    /**
     * Only removes the bond; the view state keeps showing the device until refresh finds no bonded
     * device.
     */
    suspend fun hideDeviceInfo() {
        removeDeviceBondedInteractor()
    }

    suspend fun notificationsAllowed(): NotificationsPermissionInteractor.NotifucationStatus {
        return notificationsPermissionInteractor()
    }

    suspend fun refresh() {
        val bondedDevice = bondedDevice()
        logger.d(TAG, "refreshing device: $bondedDevice")
        if (bondedDevice != null) {
            // The last known connection is an integer state, turned into text by the same mapping
            // updateStatus uses.
            val deviceStatus = getStatusText(getLastKnownConnectionInteractor())
            viewState.value?.let {
                val state = it.copy(
                    deviceName = bondedDevice.rawName,
                    deviceStatus = deviceStatus,
                    deviceImageReferenceName = bondedDevice.imageBig,
                    showDeviceInfo = true
                )
                logger.d(SettingsViewState::class.simpleName.toString(), state.toString())
                viewState.value = state
            }
        } else {
            // Only the visibility flag changes; name, status and image keep their earlier values.
            viewState.value?.let {
                val state = it.copy(
                    showDeviceInfo = false
                )
                logger.d(SettingsViewState::class.simpleName.toString(), state.toString())
                viewState.value = state
            }
        }
    }

}
