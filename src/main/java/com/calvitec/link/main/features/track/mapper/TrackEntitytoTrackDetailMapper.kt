/*
 * Builds the detail model for a track of any type from its entity. Numeric totals default to zero,
 * statistics are copied into PublicStatistic items, and graphics are handed to the injected chart
 * mapper. A one-line summary is chosen by trackType: distance and duration for "activity",
 * distance and ascent for everything else. The category mapper is created inline here rather than
 * injected.
 */
package com.calvitec.link.main.features.track.mapper

import com.calvitec.link.main.extensions.toDurationString
import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.model.DefaultTrackDetail
import com.calvitec.link.main.features.track.model.PublicStatistic
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.util.Date
import javax.inject.Inject

class TrackEntitytoTrackDetailMapper @Inject constructor(private val graphicstoChartsMapper: GraphicEntityToChartsMapper) : Mapper<TrackEntity, DefaultTrackDetail> {
    override fun map(from: TrackEntity): DefaultTrackDetail {
        // Nulls become 0.0 so the summary can always be formatted; an entity with no distance
        // shows "0.0 km" instead of leaving it out.
        val duration = from.duration ?: 0.0
        val ascent = from.ascent ?: 0.0
        val distance = from.distance ?: 0.0
        val stringId = from.slug
        val mapCoordinate = from.map
        // A null statistics list stays null, while an empty one maps to an empty list.
        val listStatistic = from.statistics?.let {
            return@let it.map{
                PublicStatistic(id = it.id, name = it.name, units = it.units, value = it.value)
            }
        }

        val charts = from.graphics?.let {
            graphicstoChartsMapper(it)
        }
        val name = from.description
        // Creation time is preferred and upload time is used only as a fallback. The seconds value
        // is scaled to milliseconds with a Long literal, and if both are missing the date is null.
        val date = (from.creationDate ?: from.uploadDate)?.let { Date(it * 1000L) }
        // Any type other than "activity", including an unknown one, gets the route-style summary.
        val customDate2 = if (from.trackType == "activity") {
            activityData(duration, distance)
        } else {
            routeData(ascent, distance)
        }


        return DefaultTrackDetail(
                title = from.title,
                slug = stringId,
                map = mapCoordinate,
                statistics = listStatistic,
                charts = charts,
                description = name,
                creationDate = date,
                data=customDate2,
                trackType = from.trackType,
                category = CategoryEntityToCategoryMapper().map(from.category)
        )
    }



    /**
     * For example, a distance of 12.34 gives "12.3 km - " followed by the toDurationString result.
     * The decimal separator follows the default locale.
     */
    private fun activityData(duration: Double, distance: Double): String{
        val km = "%.1f km".format(distance)
        return "$km" + " - " + duration.toDurationString()
    }
    /**
     * For example, an ascent of 450.0 and a distance of 8.06 give "8.1 km - 450.0 m".
     */
    private fun routeData(ascent: Double, distance: Double): String{
        val km = "%.1f km".format(distance)
        val m = "%.1f m".format(ascent)
        return "$km" + " - " + m
    }
}
