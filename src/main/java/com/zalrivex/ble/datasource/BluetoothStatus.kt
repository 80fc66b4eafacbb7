/*
 * Four states that BluetoothStatusDataSource maps Bluetooth adapter state broadcasts onto.
 */
package com.zalrivex.ble.datasource

enum class BluetoothStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
