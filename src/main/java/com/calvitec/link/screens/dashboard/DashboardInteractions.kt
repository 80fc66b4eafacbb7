/*
 * Declares the suspend actions behind the dashboard: loading data, navigation, sharing, adding
 * activity or route files, checking pairing and See Me status, and sending a route's bytes to a
 * paired device. Progress and the final transfer result come back through the two callbacks of
 * sendLastRouteToPairedDevice, and the sync service is passed in with each call.
 */
package com.calvitec.link.screens.dashboard

import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender

import java.io.File

interface DashboardInteractions {
    suspend fun shareActivity(): String?
    suspend fun navigatetoActivityDetail()
    suspend fun navigateToRouteDetail()
    suspend fun addActivity(file: File, twoNavSyncService: TwoNavSyncService)
    suspend fun addRoute(file: File, removeFile: Boolean, twoNavSyncService: TwoNavSyncService)
    suspend fun loadData(refresh: Boolean)
    suspend fun onCheckSeeMeStatus()
    suspend fun isDevicePaired(): Boolean
    /**
     * The nullable return leaves implementations room to report no track data.
     */
    suspend fun getTrackData(): ByteArray?
    @ExperimentalUnsignedTypes
    suspend fun sendLastRouteToPairedDevice(
        name: String,
        byteArray: ByteArray,
        twoNavSyncService: TwoNavSyncService,
        progressionFileUploadCallback: (Double) -> Unit,
        completion: (FileSender.TransferError) -> Unit
    )
}
