/*
 * Carries a track's full detail for TrackDetail consumers, with optional map, statistics, charts
 * and category.
 */
package com.calvitec.link.main.features.track.model

import com.calvitec.link.main.helpers.structure.GPSCoordinate
import com.zalrivex.ble.model.TrackDetail
import com.zalrivex.harmony.kotlin.core.ext.formatedDateText
import java.util.Date

data class DefaultTrackDetail(
    override val slug: String,
    val map: List<GPSCoordinate>?,
    val statistics: List<PublicStatistic>?,
    val charts: Charts?,
    val description: String?,
    val title: String,
    val trackType: String,
    val creationDate: Date?,
    val data: String,
    val category: Category?

) : TrackDetail{

    /**
     * A null creationDate falls back to the current time; the pattern gives day/month/year, then
     * 12-hour time with an AM/PM marker.
     */
    fun formattedDate(): String = (creationDate ?: Date()).formatedDateText("dd/MM/yyyy - h:mm a")
}
