package com.calvitec.link.main.features.dashboard.model

import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Route

/**
 * Domain model representing a dashboard.
 *
 * The dashboard contains information about the last activity, the last route and the statistics.
 *
 * @param lastRoute Last route registered.
 * @param lastActivity Last activity registered.
 * @param statistics Dashboard statistics.
 */
data class Dashboard(
        val lastRoute: Route?,
        val lastActivity: Activity?,
        val statistics: DashboardStatistics?
)
