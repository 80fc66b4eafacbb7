/*
 * Converts a track entity into a Route, rejecting every entity whose trackType is not exactly
 * "route". The category goes through the injected category mapper, and timestamps in seconds
 * become Dates by scaling to milliseconds. The remaining fields copy across with their nullability
 * unchanged.
 */
package com.calvitec.link.main.features.track.mapper

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.model.Route
import com.zalrivex.harmony.kotlin.core.repository.error.ObjectNotValidException
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.util.Date
import javax.inject.Inject

class TrackerEntityToRouteMapper @Inject constructor(private val categoryMapper: CategoryEntityToCategoryMapper) : Mapper<TrackEntity, Route> {
    override fun map(from: TrackEntity): Route {

        // Unlike the activity mapper, rejection throws the library's ObjectNotValidException, so a
        // caller that catches only one of these exception types will not catch the other.
        if (from.trackType != "route") throw ObjectNotValidException()

        return Route(
              id = from.id,
              title = from.title,
              slug = from.slug,
              category = categoryMapper.invoke(from.category),
              uploadDate = from.uploadDate?.let { Date(it * 1000) },
              ascent = from.ascent,
              duration= from.duration,
              distance = from.distance,
              creationDate = from.creationDate?.let { Date(it * 1000) }
        )
    }
}
