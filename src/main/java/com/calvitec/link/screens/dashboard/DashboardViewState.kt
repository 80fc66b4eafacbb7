/*
 * Holds everything the dashboard screen draws in one immutable ViewState.
 */
package com.calvitec.link.screens.dashboard

import com.calvitec.link.main.features.seeme.model.SeeMeStatus
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.screens.ViewState
import com.calvitec.link.screens.filter.model.Filter

/**
 * Each metric string has its own Active flag, loading and pullToRefreshLoading are separate
 * indicators, and the nullable fields (error, filter, category, route, See Me status) may be
 * absent.
 */
data class DashboardViewState(
    val distance: String,
    val duration: String,
    val ascent: String,
    val speed: String,
    val distanceActive: Boolean,
    val durationActive: Boolean,
    val ascentActive: Boolean,
    val speedActive: Boolean,
    val activityDate: String,
    val activityData: String,
    val activityCategory: Category?,
    val title: String,
    val routeData: String,
    val loading: Boolean,
    val pullToRefreshLoading: Boolean,
    val showLastActivity: Boolean,
    val showLastRoute: Boolean,
    val error: String?,
    val filter: Filter?,
    val showDeviceInfo: Boolean,
    val deviceImage: String?,
    val deviceStatus: Int,
    val lastRoute: Route?,
    val seeMeStatus: SeeMeStatus?
) : ViewState
