package com.zalrivex.ble.upload.interactor

import com.zalrivex.ble.TwoNavSyncService

/**
 * Relays a SeeMe packet received from the device to the SeeMe server at [address]:[port], and
 * tells the device the outcome through [twoNavSyncService] when it takes confirmations. Returns
 * whether the packet was delivered.
 */
interface SendSeeMePacketInteractor {
    suspend operator fun invoke(
        data: ByteArray,
        address: String,
        port: Int,
        twoNavSyncService: TwoNavSyncService
    ): Boolean
}
