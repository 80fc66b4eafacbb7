/*
 * Track statistics read by Gson, each held as a nullable MeasurementEntity, so a key missing from
 * the JSON leaves its field null.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as zMin, peace or duration, match JSON keys spelled exactly
 * like the property; unlike its sibling entities, this class is not Serializable.
 */
data class StatisticsEntity(
    @SerializedName("speed_max")
    val speedMax: MeasurementEntity?,
    @SerializedName("speed_avg")
    val speedAvg: MeasurementEntity?,
    val zMin: MeasurementEntity?,
    val zMax: MeasurementEntity?,
    val deltaZ: MeasurementEntity?,
    val peace: MeasurementEntity?,
    @SerializedName("climb_down_hill_total")
    val climbDownHillTotal: MeasurementEntity?,
    @SerializedName("climb_up_hill_total")
    val climbUpHillTotal: MeasurementEntity?,
    @SerializedName("climb_up_hill_avg")
    val climbUpHillAvg: MeasurementEntity?,
    @SerializedName("stopped_time")
    val stoppedTime: MeasurementEntity?,
    val distance: MeasurementEntity?,
    val duration: MeasurementEntity?
)
