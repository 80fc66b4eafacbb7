/*
 * Has the same shape as ElevationsGraphics but with heart rate units, and either list of number
 * lists may be null.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeartRateGraphics(
    @SerializedName("units") val units: HeartRateUnits,
    @SerializedName("with_respect_to_distance") val withRespectToDistance: List<List<Double>>?,
    @SerializedName("with_respect_to_time") val withRespectToTime: List<List<Double>>?
)  : Serializable
