/*
 * Exposes the library's bonded-device save operation to the scanning screen, with the interactor
 * supplied by injection.
 */
package com.calvitec.link.screens.ble

import androidx.lifecycle.ViewModel

import com.zalrivex.ble.interactor.SaveDeviceBondedInteractor
import com.zalrivex.ble.model.Device

import javax.inject.Inject

class DeviceScanningViewModel @Inject constructor(
    private val saveDeviceBondedInteractor: SaveDeviceBondedInteractor,
) : ViewModel() {

    /**
     * Suspends until the interactor returns, so it must run in a coroutine.
     */
    suspend fun saveDevice(device: Device) {
        saveDeviceBondedInteractor(device)
    }
}
