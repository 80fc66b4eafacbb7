/*
 * Registration request body; Gson writes the two name fields under snake_case keys and the rest
 * under their property names.
 */
package com.calvitec.link.main.features.user.datasource

import com.google.gson.annotations.SerializedName

data class SignupBody(
    val email: String,
    val password: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")

    val lastName: String,
    val language: String,
    val newsletter: Int
)
