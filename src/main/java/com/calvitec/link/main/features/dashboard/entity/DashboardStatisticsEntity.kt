/*
 * Carries the dashboard's aggregate statistics as read from JSON, before they are mapped to the
 * domain model.
 */
package com.calvitec.link.main.features.dashboard.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each snake_case key to its camelCase Double field.
 */
data class DashboardStatisticsEntity(
        @SerializedName("total_distance") val totalDistance: Double,
        @SerializedName("total_duration") val totalDuration: Double,
        @SerializedName("total_ascent") val totalAscent: Double,
        @SerializedName("average_speed") val averageSpeed: Double
)
