/*
 * Gson fills these three unit strings from the JSON keys distance, elevation and time.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ElevationUnits(
    @SerializedName("distance") val distance: String,
    @SerializedName("elevation") val elevation: String,
    @SerializedName("time") val time: String
) : Serializable
