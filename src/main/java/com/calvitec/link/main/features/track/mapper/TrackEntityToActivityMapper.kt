/*
 * Converts a track entity into an Activity, accepting only entities whose trackType is exactly
 * "activity" and failing fast for every other type. The category goes through the injected
 * category mapper, both timestamps become Dates, and the other fields copy straight across.
 */
package com.calvitec.link.main.features.track.mapper

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.model.Activity
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.util.Date
import javax.inject.Inject

class TrackEntityToActivityMapper @Inject constructor(private val categoryMapper:CategoryEntityToCategoryMapper) : Mapper<TrackEntity, Activity> {
    override fun map(from: TrackEntity): Activity {
         // The comparison is case-sensitive, so any other value, including "Activity", throws a
         // RuntimeException that carries the offending type.
         if (from.trackType != "activity"){
            throw RuntimeException("track must be an activity and is: ${from.trackType}")
        }else{
             return Activity(
                     id= from.id,
                     title = from.title,
                     slug = from.slug,
                     category = categoryMapper.invoke(from.category),
                     uploadDate = from.uploadDate?.let { Date(it *1000) },
                     ascent = from.ascent,
                     duration = from.duration,
                     distance = from.distance,
                     creationDate = from.creationDate?.let { Date(it *1000) }
                    )
         }
    }
}
