/*
 * Holds fixed GATT UUIDs, parsed once when first accessed, that identify the sync service and its
 * command, notification and file-transfer characteristics, plus the standard descriptor and device
 * information entries used with them.
 */
package com.zalrivex.ble.manager

import java.util.UUID

val TWONAV_SYNC_SERVICE_UUID: UUID = java.util.UUID.fromString("a3ef4942-c8fc-11e5-a837-0800200c9a66")

/**
 * Standard client characteristic configuration descriptor, which a GATT client writes to switch a
 * characteristic's notifications or indications on.
 */
val DESCRIPTOR_CLIENT_CONFIG_UUID: UUID = java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
val TWONAV_SYNC_WRITE_CHARACTERISTIC_UUID: UUID = java.util.UUID.fromString("2a226f3d-d38f-41ad-8692-5ee97386b2ee")
val TWONAV_SYNC_NOTIFICATION_CHARACTERISTIC_UUID: UUID = java.util.UUID.fromString("46df2ad2-c827-47ae-9932-b64c3da77adc")
val TWONAV_SYNC_FILE_TRANSFER_DATA_CHARACTERISTIC_UUID: UUID = java.util.UUID.fromString("3cf4d6f3-3fae-4fe3-846c-5b5b1286ac0c")
val TWONAV_SYNC_FILE_TRANSFER_WRITE_CHARACTERISTIC_UUID: UUID = java.util.UUID.fromString("61e63c0f-3f4e-42b4-afac-70175d919543")
val TWONAV_SYNC_FILE_TRANSFER_CONTROL_CHARACTERISTIC_UUID: UUID = java.util.UUID.fromString("c8e803c8-8938-410a-a8da-0df875c619b6")

/**
 * This is the only UUID here without an explicit type, which Kotlin infers from fromString.
 */
val TWONAV_SOFTWARE_VERSION_CHARACTERISTIC_UUID = java.util.UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")
val DEVICE_INFORMATION_SERVICE_ID: UUID = java.util.UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
