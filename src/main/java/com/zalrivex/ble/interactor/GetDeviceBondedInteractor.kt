/*
 * Finds the current device after a permission check, asking the Bluetooth source first and a
 * stored repository second. It returns null when permissions are missing or when neither source
 * has a device. Any exception other than DataNotFoundException escapes to the caller.
 */
package com.zalrivex.ble.interactor

import android.bluetooth.BluetoothDevice
import com.zalrivex.ble.model.Device
import com.zalrivex.ble.query.DeviceQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.repository.GetRepository
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logger.Logger

/**
 * Get the Bluetooth device bonded to Android.
 *
 * If the Bluetooth device can't be found, we will try to get the device from Shared Preferences.
 */
class GetDeviceBondedInteractor(
        private val getBluetoothDevice: GetInteractor<BluetoothDevice>,
        private val getDevice: GetRepository<Device>,
        private val getPermissionsGranted: GetPermissionGrantedInteractor,
        private val coroutineScope: CoroutineScope,
        private val logger: Logger
) {

    suspend operator fun invoke(): Device? = withContext(coroutineScope.coroutineContext) {

            try {
                // Missing permissions end the call at once with null, which also skips the stored
                // fallback.
                if (getPermissionsGranted.allPermissionsGranted().not()) {
                    return@withContext null
                }

                val blDevice = getBluetoothDevice(DeviceQuery)
                logger.d(TAG,"blDevice: ${blDevice.name}")
                // Only the name and address are copied from the BluetoothDevice into the returned
                // Device.
                return@withContext Device(blDevice.name, blDevice.address)
            } catch (ex: DataNotFoundException) {
                //no op
            }


            // Reached only after the first block threw DataNotFoundException.
            try {
                val sharedPreferencesDevice = getDevice.get(DeviceQuery)
                logger.d(TAG, "Shared Preferences device: $sharedPreferencesDevice")
                return@withContext sharedPreferencesDevice
            } catch (ex: DataNotFoundException) {
                //no op
            }

            // Both sources reported no data.
            logger.d(TAG, "null device")
            return@withContext null
    }

    companion object {
        private const val TAG = "GetDeviceBondedInteractor"
    }

}
