/*
 * Domain model of a user that holds only a user name and a first name.
 */
package com.calvitec.link.main.features.user.model

data class User(
        val userName: String,
        val firstName: String
)
