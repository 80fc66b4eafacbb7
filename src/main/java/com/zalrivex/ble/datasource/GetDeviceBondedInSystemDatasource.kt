/*
 * Picks, from the devices BLEScanManager reports as bonded, the first with bond state BOND_BONDED
 * whose name Device.match accepts. It logs the name and address, which may be null, and then
 * returns the device.
 */
package com.zalrivex.ble.datasource

import android.bluetooth.BluetoothDevice

import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.model.Device
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import javax.inject.Inject

import logger.Logger

class GetDeviceBondedInSystemDatasource @Inject constructor(
    private val bleScanManager: BLEScanManager,
    private val logger: Logger
) : GetDataSource<BluetoothDevice> {

    private val TAG = this::class.java.simpleName

    override suspend fun get(query: Query): BluetoothDevice {
        val device = bleScanManager.getBondedDevices()
            .filter { it.bondState == BluetoothDevice.BOND_BONDED }
            .firstOrNull { Device.match(it.name) }

        logger.d(
            TAG,
            "device bonded from bluetooth manager: ${device?.name} and andress: ${device?.address}"
        )

        // When no device matches, this throws DataNotFoundException instead of returning null.
        return device ?: throw DataNotFoundException()
    }

    override suspend fun getAll(query: Query): Nothing {
        throw NotImplementedError()
    }
}
