package com.calvitec.link.main.features.settings.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson-deserialised shape of one connected service, where SerializedName maps the snake_case
 * image_url key onto imageUrl.
 */
data class ConnectedServiceEntity(
    @SerializedName("connected")
    val connected: Boolean,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("service")
    val service: String
)
