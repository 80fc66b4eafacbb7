package com.zalrivex.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.zalrivex.ble.model.Device
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import logger.Logger
import javax.inject.Inject

/**
 * This will deal with the actual Android bluetooth API
 */
class DefaultBLEScanManager @Inject constructor(
    private val bluetoothManager: BluetoothManager,
    private val logger: Logger
) : ScanCallback(), BLEScanManager {
    //global variables
    private var scanCallback: ScanCallback? = null
    private val TAG: String = javaClass.simpleName
    /**
     * A set, so a device that advertises many times is listed once. It is shared by every call to
     * searchDevices and is cleared when a scan starts and when it ends.
     */
    private val devices = mutableSetOf<BluetoothDevice>()

    override suspend fun checkForBluetooh(): Boolean {
        return bluetoothManager.adapter.isEnabled
    }

    override fun searchDevices(): Flow<List<BluetoothDevice>> {
        // Nothing runs until the flow is collected. Each collection replaces any earlier scan
        // callback, so only the latest collector receives results.
        return channelFlow {
            //if it's scanning
            scanCallback?.let {
                //then, stop the scan to start new
                bluetoothManager.adapter.bluetoothLeScanner?.stopScan(it)
            }

            //creating an instance for the scan
            scanCallback = object : ScanCallback() {

                override fun onScanFailed(errorCode: Int) {
                    val error = when (errorCode) {
                        SCAN_FAILED_ALREADY_STARTED -> "SCAN_FAILED_ALREADY_STARTED"
                        SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
                        SCAN_FAILED_INTERNAL_ERROR -> "SCAN_FAILED_INTERNAL_ERROR"
                        SCAN_FAILED_FEATURE_UNSUPPORTED -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
                        SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
                        SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
                        else -> "NO_ERROR"
                    }

                    logger.e(TAG, "Scan failed with code: $errorCode, message: $error")

                    // Closing with an exception ends the flow, and the collector receives this
                    // RuntimeException carrying the error name.
                    close(RuntimeException("Error code: $error"))
                }

                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    // Devices that advertise no name are skipped, even if they would otherwise
                    // match.
                    result.device.name?.let {
                        //check if name fit our regex
                        if (Device.deviceRegex.matches(it)) {
                            //if so, add to the set
                            devices.add(result.device)
                            logger.d(TAG, "found devices: ${devices.map { it.name }}")
                            // Emits the whole set found so far, not just the new device. toList
                            // gives the collector a copy that later additions do not change.
                            trySend(devices.toList())
                        }
                    }
                }

                override fun onBatchScanResults(results: MutableList<ScanResult>) {
                    results.forEach {
                        // Batched results pass through the same name filter; callbackType 0 is
                        // only a placeholder here.
                        onScanResult(0, it)
                    }
                }
            }

            //clear the list
            devices.clear()

            //start scan
            val callback = scanCallback
            bluetoothManager.adapter.bluetoothLeScanner.startScan(callback)

            // Keeps the flow open until the collector cancels or onScanFailed closes it. Either
            // way this scan is stopped, and the list is forgotten unless a newer scan owns it.
            awaitClose {
                //stop the scan and forget the found devices
                bluetoothManager.adapter.bluetoothLeScanner?.stopScan(callback)
                if (scanCallback === callback) devices.clear()
            }
        }
    }

    override fun getBondedDevices(): Set<BluetoothDevice> {
        return bluetoothManager.adapter.bondedDevices
    }

    override fun stopSearching() {
        logger.i(TAG, "stopSearching()")

        // This stops the radio scan but does not complete the flow, so a collector stays suspended
        // until it is cancelled.
        scanCallback?.let {
            bluetoothManager.adapter.bluetoothLeScanner?.stopScan(it)
        }
    }

    //////////////////////////////////////////////////////////////
    //            Deal with Device
    //////////////////////////////////////////////////////////////

    /**
     * Will fetch device with the MAC address
     */
    override fun getDevice(mac: String): BluetoothDevice = bluetoothManager.adapter.getRemoteDevice(mac)

    /**
     * This will get the connection status of a device
     *
     * @param mac mac address of the device to be tested for connection
     * @return Connection Gatt status
     */
    override fun getDeviceConnectionStatus(mac: String): Int = if (bluetoothManager.adapter.isEnabled) {
        bluetoothManager.getConnectionState(getDevice(mac), BluetoothProfile.GATT)
    } else {
        // With the adapter off, the state is reported as disconnected without asking the manager.
        BluetoothProfile.STATE_DISCONNECTED
    }
}
