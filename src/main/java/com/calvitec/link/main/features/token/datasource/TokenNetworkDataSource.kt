/*
 * Write-only data source that gets a fresh token from the network when it is given a
 * RefreshTokenQuery. put copies the query's credentials into a RefreshTokenBody and sends it
 * through TokenService. It returns the entity with its expiry rewritten to an absolute time, and
 * it rejects every other query type.
 */
package com.calvitec.link.main.features.token.datasource

import com.calvitec.link.main.features.token.entity.TokenEntity
import com.calvitec.link.main.features.token.query.RefreshTokenQuery
import com.calvitec.link.main.features.token.services.TokenService
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import java.util.Date

import javax.inject.Inject

class TokenNetworkDataSource @Inject constructor(
    private val tokenService: TokenService
) : PutDataSource<TokenEntity> {

    /**
     * The value argument is ignored, and only the query drives the request.
     */
    override suspend fun put(query: Query, value: TokenEntity?): TokenEntity {
        return if (query is RefreshTokenQuery) {
            val body = RefreshTokenBody(query.grantType, query.clientId, query.clientSecret)
            val entity = tokenService.fetchToken(body)
            // Turns the returned lifetime in seconds into an absolute epoch time in milliseconds:
            // now 1,000,000 plus 3,600 s gives 4,600,000.
            entity.copy(expireDate = Date(Date().time + entity.expireDate * 1000).time)
        } else {
            // Any other query type fails here, so callers must pass a RefreshTokenQuery.
            throw QueryNotSupportedException()
        }
    }

    override suspend fun putAll(query: Query, value: List<TokenEntity>?): List<TokenEntity> {
        throw NotImplementedError()
    }
}
