/*
 * Callback receiving each state assigned by DataTransferServer, plus the server.
 */
package com.zalrivex.ble.packets

interface DataTransferServerListener {
    fun onStateChange(state: DataTransferServer.State, server: DataTransferServer)
}
