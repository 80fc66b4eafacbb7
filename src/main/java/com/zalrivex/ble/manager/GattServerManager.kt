/*
 * Builds the single primary service that the local GATT server exposes. It has three
 * characteristics that notify and accept writes without response, each with a client configuration
 * descriptor preset to enable notifications, two characteristics that take writes with response,
 * and a readable version string. Writes, and reads of the notify characteristics, need an
 * encrypted link with MITM protection, while the version characteristic has plain read permission.
 * DeviceGattManager looks four of these characteristics up by UUID, so the UUIDs used here must
 * match its lookups.
 */
package com.zalrivex.ble.manager

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context

import logger.Logger

import no.nordicsemi.android.ble.BleServerManager

/**
 * The library calls initializeServer to get the services it registers on the local server.
 */
class GattServerManager(
    val logger: Logger,
    val context: Context
) : BleServerManager(context) {

    /**
     * Adds services to the server.
     */
    override fun initializeServer(): List<BluetoothGattService> {
        // Create TwoNav Service.
        val service = BluetoothGattService(TWONAV_SYNC_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)

        // Create all Characteristics, descriptors
        val notificationCharacteristic = BluetoothGattCharacteristic(
            TWONAV_SYNC_NOTIFICATION_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM or BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM
        )
        // The client configuration descriptor may be written only over an encrypted MITM-protected
        // link.
        val notificationDescriptor = BluetoothGattDescriptor(
            DESCRIPTOR_CLIENT_CONFIG_UUID,
            BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED_MITM
        )
        // Its stored value starts as enable-notification rather than disabled.
        notificationDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        notificationCharacteristic.addDescriptor(notificationDescriptor)

        // Takes writes with response; DeviceGattManager never looks this characteristic up.
        val writeCharacteristic = BluetoothGattCharacteristic(
            TWONAV_SYNC_WRITE_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM
        )

        // Carries file packets sent by sendData to the peer as notifications.
        val fileTransferDataCharacteristic = BluetoothGattCharacteristic(
            TWONAV_SYNC_FILE_TRANSFER_DATA_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM or BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM
        )
        val fileTransferDataDescriptor = BluetoothGattDescriptor(
            DESCRIPTOR_CLIENT_CONFIG_UUID,
            BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED_MITM
        )
        fileTransferDataDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        fileTransferDataCharacteristic.addDescriptor(fileTransferDataDescriptor)

        // Peer writes here are the replies that DeviceGattManager forwards to
        // FileSender.processNotify.
        val fileTransferWriteCharacteristic = BluetoothGattCharacteristic(
            TWONAV_SYNC_FILE_TRANSFER_WRITE_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM
        )

        // Carries the FileSender control packets sent by notifyData.
        val fileTransferControlCharacteristic = BluetoothGattCharacteristic(
            TWONAV_SYNC_FILE_TRANSFER_CONTROL_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM or BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM
        )
        val fileTransferControlDescriptor = BluetoothGattDescriptor(
            DESCRIPTOR_CLIENT_CONFIG_UUID,
            BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED_MITM
        )
        fileTransferControlDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        fileTransferControlCharacteristic.addDescriptor(fileTransferControlDescriptor)

        // The only characteristic with plain read permission; its value is set once, when the
        // service is built.
        val versionCharacteristic = BluetoothGattCharacteristic(TWONAV_SOFTWARE_VERSION_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        versionCharacteristic.value = versionString().toByteArray()

        // All six characteristics go into one service; DeviceGattManager finds them by UUID, not
        // by position.
        service.addCharacteristic(notificationCharacteristic)
        service.addCharacteristic(writeCharacteristic)
        service.addCharacteristic(fileTransferDataCharacteristic)
        service.addCharacteristic(fileTransferWriteCharacteristic)
        service.addCharacteristic(fileTransferControlCharacteristic)
        service.addCharacteristic(versionCharacteristic)

        // Return a list containing the TwoNav service.
        return mutableListOf(service)
    }

    /**
     * The fixed string becomes the version characteristic's value through toByteArray, which
     * encodes it as UTF-8.
     */
    private fun versionString(): String = "android.1.3.1.2024041201"
}
