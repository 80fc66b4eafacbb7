package com.zalrivex.ble

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.Flow

/**
 * The BLEManager interface
 *
 * Will have main function to deal with the bluetooth
 */
interface BLEScanManager {
    /**
     * This will stop the current scan
     */
    fun stopSearching()

    /**
     * Will check if bluetooth is active or not
     * @return true if bluetooth is enabled, false otherwise
     */
    suspend fun checkForBluetooh(): Boolean

    /**
     * Get all paired devices on the terminal
     * @return a set with all paired devices
     */
    fun getBondedDevices(): Set<BluetoothDevice>

    /**
     * will start scanning over the BLE
     * @return a list of bluetooth devices
     */
    fun searchDevices(): Flow<List<BluetoothDevice>>

    /**
     * Will fetch the device using the mac address
     * @param mac device mac address
     * @return the bluetooth device found from mac
     */
    fun getDevice(mac: String): BluetoothDevice

    /**
     * This will fetch the GATT connection state
     * @param mac bluetooth device mac
     * @return the connection state of the device
     */
    fun getDeviceConnectionStatus(mac: String): Int
}
