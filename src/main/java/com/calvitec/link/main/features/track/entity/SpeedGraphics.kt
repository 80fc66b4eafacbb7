/*
 * Speed plot data that Gson maps from JSON: a units description plus two optional series stored as
 * nested lists of doubles.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpeedGraphics(
    @SerializedName("units")
    val units: SpeedUnits,
    @SerializedName("with_respect_to_distance")
    val withRespectToDistance: List<List<Double>>?,
    @SerializedName("with_respect_to_time")
    val withRespectToTime: List<List<Double>>?
) : Serializable
