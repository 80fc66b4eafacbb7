/*
 * Converts the dashboard entity into the domain dashboard by passing each track entity to the
 * matching injected track mapper and copying the statistics field by field. A single shared
 * singleton instance holds only those two mappers.
 */
package com.calvitec.link.main.features.dashboard.mappers

import com.calvitec.link.main.features.dashboard.entity.DashboardEntity
import com.calvitec.link.main.features.dashboard.model.Dashboard
import com.calvitec.link.main.features.dashboard.model.DashboardStatistics
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps [DashboardEntity] to [Dashboard] type.
 *
 * @see Mapper
 */
@Singleton
class DashboardEntityToDashboardMapper @Inject constructor(
        private val trackEntityToActivityMapper: TrackEntityToActivityMapper,
        private val trackerEntityToRouteMapper: TrackerEntityToRouteMapper
) : Mapper<DashboardEntity, Dashboard> {

    /**
     * Each safe call skips its mapper on null, so a missing last route gives lastRoute = null
     * while the other fields still map.
     */
    override fun map(from: DashboardEntity): Dashboard {
        return Dashboard(
            lastActivity = from.lastActivity?.let(trackEntityToActivityMapper),
            lastRoute = from.lastRoute?.let(trackerEntityToRouteMapper),
            statistics = from.statistics?.let {
                // Values pass through unchanged, with no unit conversion.
                DashboardStatistics(
                    totalDistance = it.totalDistance,
                    totalDuration = it.totalDuration,
                    totalAscent = it.totalAscent,
                    averageSpeed = it.averageSpeed
                )
            }
        )
    }
}
