/*
 * Adds OS and language headers and an OAuth bearer token to every outgoing OkHttp request. It
 * loads the stored token on first use and renews it when under 60 seconds remain. Loading and
 * refreshing the cached token happen inside tokenMutex, so concurrent requests wait for one
 * refresh instead of racing. A 401 or 403 response is closed, the token is renewed again, and the
 * request is retried once with the new header; the retry's response is returned whatever its code.
 */
package com.calvitec.link.main.helpers.network

import com.calvitec.link.R
import com.calvitec.link.main.features.token.entity.TokenEntity
import com.calvitec.link.main.features.token.query.RefreshTokenQuery
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.MainSyncOperation

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Interceptor
import okhttp3.Response

class OAuthTokenRequestInterceptor @Inject constructor(
    private val refreshTokenQuery: RefreshTokenQuery,
    @Named("GetToken") private val getToken: GetInteractor<TokenEntity>,
    @Named("RefreshToken") private val putToken: PutInteractor<TokenEntity>,
    private val localizedStrings: LocalizedStrings
) : Interceptor {

    /**
     * Null until a load succeeds; a refresh that throws leaves the previous value in place.
     */
    private var token: TokenEntity? = null

    /**
     * Serialises reads and refreshes of [token] across concurrent requests.
     */
    private val tokenMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking bridges OkHttp's synchronous intercept to the suspending mutex and
        // interactors, blocking the calling network thread.
        var request = runBlocking {
            var request = chain.request()

            val locale = getLocale()

            request = request.newBuilder()
                .header("X-app-OS", "Android")
                .header("X-app-Language", locale).build()

            // Look for the token
            tokenMutex.withLock {
                if (token == null) {
                    token = try {
                        getToken(refreshTokenQuery)
                    } catch (e: Exception) {
                        null
                    }
                }

                // Is the OAuth token invalid? Then, we need renew it
                val tokenRemainingTime = token?.expireDate?.diffInSeconds(Date().time) ?: 0

                // Example: an expireDate 45,000 ms ahead of now gives 45 seconds, so a refresh
                // runs; a missing expireDate gives 0 and also forces one. A failed refresh is
                // swallowed and the request continues with whatever token is held.
                if (token == null || tokenRemainingTime < 60) { // takes the remaining time before token expires
                    try {
                        token = putToken(null, refreshTokenQuery, MainSyncOperation)
                    } catch (e: Exception) {
                    }
                }
            }

            // Without a token the request goes out with no Authorization header.
            token?.let {
                request = request.newBuilder()
                    .header("Authorization", "Bearer " + it.accessToken)
                    .build()
            }
            request
        }
        // Proceed the request
        val response = chain.proceed(request)

        // If the OAuth token is not valid, we need renew it
        if (response.code != 401 && response.code != 403) return response

        // request is invalid
        response.close()

        return runBlocking {
            tokenMutex.withLock {
                try {
                    token = putToken(null, refreshTokenQuery, MainSyncOperation)
                } catch (e: Exception) {
                }
            }
            // The rejected header is dropped first so that the retry carries no Authorization when
            // token is null after the refresh.
            request = request.newBuilder().removeHeader("Authorization").build()

            // Now, lets update the authorization header
            token?.let {
                request = request.newBuilder()
                    .header("Authorization", "Bearer " + it.accessToken)
                    .build()
            }
            chain.proceed(request)
        }
    }

    private fun getLocale(): String {
        return localizedStrings.get(R.string.ls_locale)
    }

    /**
     * Whole seconds truncated toward zero; 0 when either side is null, which the caller treats as
     * expired.
     */
    private fun Long?.diffInSeconds(other: Long?): Int {
        return if (this != null && other != null) {
            (this - other).fromMillistoSeconds()
        } else {
            0
        }
    }

    private fun Long.fromMillistoSeconds(): Int {
        return (this / 1000).toInt()
    }
}
