/*
 * Holds the dashboard payload as read from JSON by Gson, binding snake_case keys to the track
 * fields, and passes the expiry time to its timestamp validation base class.
 */
package com.calvitec.link.main.features.dashboard.entity

import com.calvitec.link.main.features.track.entity.TrackEntity
import com.google.gson.annotations.SerializedName
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategyDataSource

/**
 * All three data fields are nullable, and the mapper skips each null one.
 */
class DashboardEntity(
        @SerializedName("last_route") val lastRoute: TrackEntity?,
        @SerializedName("last_activity") val lastActivity: TrackEntity?,
        val statistics: DashboardStatisticsEntity?,
        expiryTime: Long
) : TimestampValidationStrategyDataSource(expiryTime = expiryTime)
