/*
 * Passes a named byte array, the compression flag and both callbacks unchanged to
 * TwoNavSyncService.sendFile. If that call throws synchronously, completion is invoked once with
 * BluetoothDisconnected instead of the exception propagating.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender
import javax.inject.Inject

class SendFileOverBTInteractor @Inject constructor() {
    operator fun invoke(
        name: String,
        byteArray: ByteArray,
        compressBeforeSend: Boolean,
        twoNavSyncService: TwoNavSyncService,
        progress: (progress: Double) -> Unit,
        completion: (transferError: FileSender.TransferError) -> Unit
    ) {
        try {
            twoNavSyncService.sendFile(
                name, byteArray, compressBeforeSend, progress, completion
            )
        } catch (e: Exception) {
            completion(FileSender.TransferError.BluetoothDisconnected())
        }
    }
}
