package com.calvitec.link.main.features.track.repository

/**
 * Type of Track. Can be a Route or an Activity
 */
enum class TrackType(val value: String) {
    /**
     * The value string is sent as the track type in the go sync message.
     */
    ACTIVITY("activity"),
    ROUTE("route")
}
