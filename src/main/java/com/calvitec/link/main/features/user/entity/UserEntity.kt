/*
 * User data that Gson parses from the username and first_name keys.
 */
package com.calvitec.link.main.features.user.entity

import com.google.gson.annotations.SerializedName

data class UserEntity(@SerializedName("username")val userName: String, @SerializedName("first_name")val firstName:String)
