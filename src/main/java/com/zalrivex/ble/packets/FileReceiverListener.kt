/*
 * Callbacks for the stages of a received transfer: start, progress, completed data, failure with
 * its buffer, and cancellation by the server.
 */
package com.zalrivex.ble.packets

interface FileReceiverListener {
    fun willStartTransfer(filename: String, receiver: FileReceiver)
    fun didIncreaseProgress(progress: Double, receiver: FileReceiver)
    fun didComplete(data: UByteArray, filename: String, receiver: FileReceiver)
    fun didFail(error: DataTransferClient.Error, buffer: UByteArray, receiver: FileReceiver)
    fun serverDidCancel(receiver: FileReceiver)
}
