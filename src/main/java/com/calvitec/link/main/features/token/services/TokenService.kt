/*
 * Retrofit interface that posts a RefreshTokenBody as the request body to the token endpoint and
 * returns the reply as a TokenEntity.
 */
package com.calvitec.link.main.features.token.services

import com.calvitec.link.main.features.token.datasource.RefreshTokenBody
import com.calvitec.link.main.features.token.entity.TokenEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {

    @POST("/oauth/v2/token")
    suspend fun fetchToken(@Body tokenQuery: RefreshTokenBody):  TokenEntity

}
