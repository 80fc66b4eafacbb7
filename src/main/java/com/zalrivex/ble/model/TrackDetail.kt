package com.zalrivex.ble.model

/**
 * Track details
 */
interface TrackDetail {
    /**
     * The only member that implementations are required to provide.
     */
    val slug: String
}
