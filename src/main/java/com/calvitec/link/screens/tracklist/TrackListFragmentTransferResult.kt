/*
 * Transfer completion callback that reports 100 percent with a success flag and, on success, shows
 * the send-to-device dialog.
 */
package com.calvitec.link.screens.tracklist

import com.zalrivex.ble.packets.FileSender

class TrackListFragmentTransferResult(
    private val progressCallback: (Int, Boolean?) -> Unit,
    private val fragment: TrackListFragment
) : (FileSender.TransferError?) -> Unit {

    override fun invoke(it: FileSender.TransferError?) {
        // Null or any error other than None reports false.
        if (it is FileSender.TransferError.None) {
            progressCallback(100, true)
            fragment.showSendFileToDeviceDialog()
        } else {
            progressCallback(100, false)
        }
    }
}
