/*
 * Groups the elevation units with two optional lists of number lists, which Gson reads from
 * with_respect_to_distance and with_respect_to_time.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ElevationsGraphics(
    @SerializedName("units") val units: ElevationUnits,
    @SerializedName("with_respect_to_distance") val withRespectToDistance: List<List<Double>>?,
    @SerializedName("with_respect_to_time") val withRespectToTime: List<List<Double>>?
) : Serializable
