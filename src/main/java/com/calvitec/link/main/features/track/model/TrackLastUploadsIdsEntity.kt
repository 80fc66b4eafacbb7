/*
 * Maps Gson-parsed JSON holding the latest activity and route slugs.
 */
package com.calvitec.link.main.features.track.model

import com.google.gson.annotations.SerializedName

/**
 * Only the activity slug is declared nullable.
 */
data class TrackLastUploadsIdsEntity(
    @SerializedName("last_activity")
    val lastActivitySlug: String?,

    @SerializedName("last_route")
    val lastRouteSlug: String,
)
