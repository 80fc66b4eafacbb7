/*
 * Declares the suspending operations the track list screen asks of its logic. These cover loading
 * and paging tracks per screen group and moving between directories. They also cover acting on one
 * track: sharing, downloading, deleting, reading its bytes, and sending them to a paired device
 * over Bluetooth.
 */
package com.calvitec.link.screens.tracklist

import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.repository.TrackType
import com.calvitec.link.screens.Interactions
import com.calvitec.link.screens.ScreenGroup
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender
import java.io.File

interface TrackListInteractions : Interactions {

    suspend fun onViewRefresh(screenGroup: ScreenGroup)

    suspend fun firstPageLoad(screenGroup: ScreenGroup)

    suspend fun goToDirectory(directory: String)

    suspend fun isDevicePaired(): Boolean
    suspend fun shareTrack(track: Track): String?
    suspend fun uploadTrack(file: File, type: TrackType, twoNavSyncService: TwoNavSyncService)
    /**
     * The transfer is reported through the progress and completion callbacks, not through a return
     * value.
     */
    suspend fun sendFileOverBluetooth(
        track: Track, byteArray: ByteArray, twoNavSyncService: TwoNavSyncService,
        progress: (progress: Double) -> Unit,
        completion: (error: FileSender.TransferError?) -> Unit
    )

    suspend fun backDirectory()
    suspend fun downloadTrack(track: Track)
    suspend fun deleteTrack(track: Track, screenGroup: ScreenGroup)
    suspend fun getTrackData(track: Track): ByteArray

    suspend fun loadTracks(screenGroup: ScreenGroup, forceRefresh: Boolean)
    suspend fun loadMore()

    suspend fun goToTrackDetail(track: Track)
}
