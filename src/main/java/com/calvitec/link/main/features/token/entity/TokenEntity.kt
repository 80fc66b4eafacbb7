/*
 * Holds a token response decoded through Gson, whose annotations map the snake_case JSON keys to
 * these properties, while scope matches by name.
 */
package com.calvitec.link.main.features.token.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TokenEntity(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("expires_in")
    val expireDate: Long,

    @SerializedName("token_type")
    val tokenType: String,

    val scope: String

) : Serializable
