/*
 * Declares the suspending actions that the track-details screen can ask for. These are sharing,
 * loading a track's info, fetching the track's data, and sending a file over Bluetooth through
 * TwoNavSyncService with progress and completion callbacks. The rest are checking pairing,
 * downloading, opening the map and deleting the track.
 */
package com.calvitec.link.screens.trackdetails

import com.calvitec.link.main.features.track.model.Track
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender

interface TrackDetailsInteractions {
    suspend fun shareTrack(): String?
    suspend fun loadTrackInfo(track: Track): Unit
    suspend fun sendFileOverBluetooth(name: String,
                                      byteArray: ByteArray,
                                      twoNavSyncService: TwoNavSyncService,
                                      progressionFileUploadCallback:(progress: Double) -> Unit,
                                      completion: (FileSender.TransferError?) -> (Unit))
    /**
     * The returned name and bytes have the same types as the first two parameters of
     * sendFileOverBluetooth.
     */
    suspend fun getTrackData(): Pair<String, ByteArray>
    suspend fun isDevicePaired(): Boolean
    suspend fun downloadTrack(): Unit
    suspend fun openMap(): Unit
    suspend fun deleteTrack(onFinished: () -> Unit)

}
