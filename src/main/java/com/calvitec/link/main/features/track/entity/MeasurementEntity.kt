/*
 * Gson reads the unit from the key units and the number from the key val.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

data class MeasurementEntity(
    @SerializedName("units")
    val unit: String,
    @SerializedName("val")
    val value: Double
)
