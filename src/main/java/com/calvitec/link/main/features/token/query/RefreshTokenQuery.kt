/*
 * Carries grant type and client credentials under the fixed query key "token".
 */
package com.calvitec.link.main.features.token.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

data class RefreshTokenQuery(
    val grantType: String,
    val clientId: String,
    val clientSecret: String
): KeyQuery("token")
