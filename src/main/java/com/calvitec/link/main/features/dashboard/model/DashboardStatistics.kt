package com.calvitec.link.main.features.dashboard.model

/**
 * Domain model representing the dashboard statistics.
 *
 * @param totalDistance Represents the total distance.
 * @param totalDuration Represents the total duration.
 * @param totalAscent Represents the total ascent.
 * @param averageSpeed Represents the average speed.
 */
data class DashboardStatistics(
        val totalDistance: Double,
        val totalDuration: Double,
        val totalAscent: Double,
        val averageSpeed: Double
)
