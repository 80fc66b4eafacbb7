/*
 * Gson fills three strings from the keys distance, heart_rate and time, and heart_rate lands in
 * the property named speed.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeartRateUnits(
    @SerializedName("distance") val distance: String,
    @SerializedName("heart_rate") val speed: String,
    @SerializedName("time") val time: String
)  : Serializable
