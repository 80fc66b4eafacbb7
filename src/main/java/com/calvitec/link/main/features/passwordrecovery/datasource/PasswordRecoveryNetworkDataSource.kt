/*
 * Sends a password recovery request for the e-mail given as the value; the query is not used.
 */
package com.calvitec.link.main.features.passwordrecovery.datasource

import com.calvitec.link.main.features.passwordrecovery.service.PasswordRecoveryService
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import javax.inject.Inject

class PasswordRecoveryNetworkDataSource @Inject constructor(
    private val passwordRecoveryService: PasswordRecoveryService
) : PutDataSource<String> {
    override suspend fun put(query: Query, value: String?): String {
        // A null value is rejected before any network call, because the e-mail is needed to build
        // the request path.
        if (value == null) {
            throw IllegalArgumentException("value must not be null")
        }
        passwordRecoveryService.passwordRecovery(value)
        // The value comes back unchanged once the service call returns without throwing.
        return value
    }

    override suspend fun putAll(query: Query, value: List<String>?): List<String> {
        throw NotImplementedError()
    }
}
