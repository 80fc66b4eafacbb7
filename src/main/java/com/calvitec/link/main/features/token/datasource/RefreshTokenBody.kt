/*
 * Request body that TokenNetworkDataSource builds from a RefreshTokenQuery, which Gson writes
 * under snake_case keys.
 */
package com.calvitec.link.main.features.token.datasource

import com.google.gson.annotations.SerializedName

class RefreshTokenBody(
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String
)
