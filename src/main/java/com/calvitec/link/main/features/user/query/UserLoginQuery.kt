package com.calvitec.link.main.features.user.query

import com.zalrivex.harmony.kotlin.core.repository.query.Query

/**
 * Represents the query for a login; it is also the request body, sent as {"email","password"}.
 */
data class UserLoginQuery(
    val email: String,
    val password: String
) : Query()
