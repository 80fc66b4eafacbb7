/*
 * Adds executeOnUI, which calls invoke with the same arguments but wraps both callbacks so each
 * call is posted to the main looper rather than run on the reporting thread.
 */
@file:JvmName("SendFileOverBTInteractorKt")

package com.zalrivex.ble.interactor

import android.os.Handler
import android.os.Looper
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender

fun SendFileOverBTInteractor.executeOnUI(
    name: String,
    byteArray: ByteArray,
    compressBeforeSend: Boolean,
    twoNavSyncService: TwoNavSyncService,
    progress: (progress: Double) -> Unit,
    completion: (transferError: FileSender.TransferError) -> Unit
) {
    // invoke's fallback BluetoothDisconnected also goes through the wrapped completion, so it is
    // posted too.
    this.invoke(
        name,
        byteArray,
        compressBeforeSend,
        twoNavSyncService,
        progress = {
            Handler(Looper.getMainLooper()).post {
                progress(it)
            }
        },
        completion = {
            Handler(Looper.getMainLooper()).post {
                completion(it)
            }
        })
}
