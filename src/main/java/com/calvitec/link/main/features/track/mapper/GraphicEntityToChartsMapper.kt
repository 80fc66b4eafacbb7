/*
 * Turns the graphics part of a track entity into up to six charts: elevation, speed and heart
 * rate, each plotted against time and against distance. Every chart is built the same way: take
 * the graphics group, take one of its two series, resolve the x and y unit strings through the
 * injected StringToUnitMapper, and convert each raw sample into a Point. A missing group or series
 * gives a null chart rather than an error, so callers must treat every Charts field as optional.
 */
package com.calvitec.link.main.features.track.mapper

import com.calvitec.link.main.features.track.entity.GraphicsEntity
import com.calvitec.link.main.features.track.model.Chart
import com.calvitec.link.main.features.track.model.Charts
import com.calvitec.link.main.helpers.structure.Point
import com.calvitec.link.main.helpers.structure.StringToUnitMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject

class GraphicEntityToChartsMapper @Inject constructor(private val unitMapper: StringToUnitMapper) : Mapper<GraphicsEntity, Charts> {
    override fun map(from: GraphicsEntity): Charts {

        // A chart exists only when both the group and the chosen series are non-null. If either is
        // null, the whole expression is null and the unit strings are never mapped.
        val elevction2Time = from.elevationsGraphics?.let { graphics ->
            graphics.withRespectToTime?.let {
                val xUnit = unitMapper.map(graphics.units.time)
                val yunit = unitMapper.map(graphics.units.elevation)
                // Each sample holds x at index 0 and y at index 1, so [600, 1250] becomes
                // Point(600, 1250). Further entries are dropped, and a sample with fewer than two
                // entries throws.
                Chart(xUnit, yunit, it.map { Point(it[0], it[1]) })
            }
        }

        val elevction2Distance = from.elevationsGraphics?.let { graphics ->
            graphics.withRespectToDistance?.let {
                val xUnit = unitMapper.map(graphics.units.distance)
                val yunit = unitMapper.map(graphics.units.elevation)
                Chart(xUnit, yunit, it.map { Point(it[0], it[1]) })
            }
        }

        val speed2Time = from.speedGraphics?.let { graphics ->
            graphics.withRespectToTime?.let {
                val xUnit = unitMapper.map(graphics.units.time)
                val yunit = unitMapper.map(graphics.units.speed)
                Chart(xUnit, yunit, it.map { Point(it[0], it[1]) })
            }
        }
        val speed2Distance = from.speedGraphics?.let { graphics ->
            graphics.withRespectToDistance?.let {
                val xUnit = unitMapper.map(graphics.units.distance)
                val yunit = unitMapper.map(graphics.units.speed)
                Chart(xUnit, yunit, it.map { Point(it[0], it[1]) })
            }
        }

        val heartRate2Time = from.heartRateGraphics?.let { graphics ->
            graphics.withRespectToTime?.let {
                val xUnit = unitMapper.map(graphics.units.time)
                val yunit = unitMapper.map(graphics.units.speed)
                Chart(xUnit, yunit, it.map { Point(it[0], it[1]) })
            }
        }
        val heartRate2Distance = from.heartRateGraphics?.let { graphics ->
            graphics.withRespectToDistance?.let {
                val xUnit = unitMapper.map(graphics.units.distance)
                val yunit = unitMapper.map(graphics.units.speed)
                Chart(xUnit, yunit, it.map { Point(it[0], it[1]) })
            }
        }

        // Any of the six may be null on its own. For example, a track with only elevation data
        // gets two charts and four nulls.
        return Charts(
                elevationVsTime = elevction2Time,
                elevationVsDistance = elevction2Distance,
                speedVsTime = speed2Time,
                speedVsDistance = speed2Distance,
                heartRateVsTime = heartRate2Time,
                heartRateVsDistance = heartRate2Distance
        )
    }
}
