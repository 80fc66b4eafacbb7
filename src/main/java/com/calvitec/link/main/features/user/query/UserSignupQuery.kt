package com.calvitec.link.main.features.user.query

import com.zalrivex.harmony.kotlin.core.repository.query.Query

/**
 * Represents the query for a new user entry.
 */
data class UserSignupQuery(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val language: String,
    val newsletter: Int

) : Query()
