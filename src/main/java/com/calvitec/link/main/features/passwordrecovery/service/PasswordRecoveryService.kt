/*
 * Retrofit GET endpoint that puts the e-mail into the URL path.
 */
package com.calvitec.link.main.features.passwordrecovery.service

import retrofit2.http.GET
import retrofit2.http.Path

interface PasswordRecoveryService {

    @GET("passwordrecovery/{email}")
    suspend fun passwordRecovery(@Path("email") email: String)
}
