/*
 * Receives every state change of a DataTransferClient, together with that client.
 */
package com.zalrivex.ble.packets

interface DataTransferClientListener {
    fun onStateChange(state: DataTransferClient.State, client: DataTransferClient)
}
