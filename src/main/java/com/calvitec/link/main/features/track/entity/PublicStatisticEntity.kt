/*
 * A named statistic with an id, a number and its units, where Gson takes the number from the JSON
 * key val.
 */
package com.calvitec.link.main.features.track.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PublicStatisticEntity(
    val id: String,
    val name: String,
    @SerializedName("val")
    val value: Double,
    val units: String
)  : Serializable
