/*
 * Holds one track's data as Gson reads it and ties that data to cache validity through the
 * timestamp validation base class. The constructor passes lastUpdate to that base, along with
 * expiryTime or CacheExpireTime.DEFAULT when expiryTime is null. changeGraphics rebuilds the track
 * with only the graphics replaced.
 */
package com.calvitec.link.main.features.track.entity

import com.calvitec.link.main.features.common.data.CacheExpireTime
import com.calvitec.link.main.helpers.structure.GPSCoordinate
import com.google.gson.annotations.SerializedName
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategyDataSource
import java.io.Serializable
import java.util.Date

class TrackEntity(
    val id: Int,
    val title: String,
    val slug: String,
    val category: CategoryEntity,
    @SerializedName("date_upload")
    val uploadDate: Long?,
    val ascent: Double?,
    val duration: Double?,
    val distance: Double?,
    @SerializedName("date_creation")
    val creationDate: Long?,
    val map: List<GPSCoordinate>?,
    @SerializedName("public_statistics")
    val statistics: List<PublicStatisticEntity>?,
    val graphics: GraphicsEntity?,
    val description: String?,
    @SerializedName("track_type")
    val trackType: String,
    expiryTime: Long?,
    lastUpdate: Date
) : TimestampValidationStrategyDataSource(lastUpdate, expiryTime ?: CacheExpireTime.DEFAULT), Serializable {
    /**
     * expiryTime and lastUpdate here resolve to inherited members, because constructor parameters
     * without val are not visible inside methods.
     */
    fun changeGraphics(graphics: GraphicsEntity?) = TrackEntity(id, title, slug, category, uploadDate, ascent, duration, distance, creationDate, map, statistics, graphics, description, trackType, expiryTime, lastUpdate)
}
