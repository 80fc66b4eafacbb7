/*
 * Transport that FileSender writes through; each call reports completion by callback.
 */
package com.zalrivex.ble.packets

interface FileSenderDataSender {
    fun notifyData(data: UByteArray, sender: FileSender, completion: () -> Unit)
    fun sendData(data: UByteArray, sender: FileSender, completion: () -> Unit)
}
