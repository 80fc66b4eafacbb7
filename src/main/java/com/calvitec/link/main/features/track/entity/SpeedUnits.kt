/*
 * Unit labels for a speed plot, read as strings from the JSON keys distance, speed and time.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpeedUnits(
    @SerializedName("distance")
    val distance: String,
    @SerializedName("speed")
    val speed: String,
    @SerializedName("time")
    val time: String
) : Serializable
