/*
 * Bundles the elevation, speed and heart rate graphics read from their snake_case JSON keys, and
 * any of the three may be null.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GraphicsEntity(
    @SerializedName("elevations_graphics") val elevationsGraphics: ElevationsGraphics?,
    @SerializedName("speed_graphics") val speedGraphics: SpeedGraphics?,
    @SerializedName("heart_rate_graphics") val heartRateGraphics: HeartRateGraphics?
)  : Serializable
