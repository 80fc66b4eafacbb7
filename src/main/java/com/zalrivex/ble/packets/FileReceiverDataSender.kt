/*
 * Outbound channel FileReceiver uses to send a reply packet's raw bytes.
 */
package com.zalrivex.ble.packets

interface FileReceiverDataSender {
    fun notifyData(data: UByteArray, receiver: FileReceiver, completion: () -> Unit)
}
