/*
 * Wraps an OAuthTokenRequestInterceptor around a token read from a fixed repository, with renewals
 * fetched through a TokenService that counts its calls. Real OkHttp calls then run through the
 * interceptor. A second interceptor, added after it, records the Authorization header of each
 * request and answers with whatever [answer] returns. This lets the tests see which token went out
 * and how many were fetched. All interactor coroutines use Dispatchers.Unconfined.
 */
package com.calvitec.link.main.helpers.network

import android.app.Application
import com.calvitec.link.main.features.token.datasource.RefreshTokenBody
import com.calvitec.link.main.features.token.datasource.TokenNetworkDataSource
import com.calvitec.link.main.features.token.entity.TokenEntity
import com.calvitec.link.main.features.token.query.RefreshTokenQuery
import com.calvitec.link.main.features.token.services.TokenService
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.GetRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The OAuth token's renewal, which every web-service call passes. Calls end at a stand-in for
 * the server that answers [answer].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterceptorsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Raised by every fetchToken, so the nth renewal returns the access token "fresh<n>".
     */
    private var renewals = 0
    private val sent = mutableListOf<String?>()
    private var answer: (Request) -> Pair<Int, String> = { 200 to "{}" }

    private val tokenService = object : TokenService {
        // Each fetch returns a differently named token, so a recorded header shows which renewal
        // it came from.
        override suspend fun fetchToken(tokenQuery: RefreshTokenBody) = TokenEntity("fresh${++renewals}", 3600, "bearer", "app")
    }

    /** The interceptor of a client whose storage holds [stored]. */
    private fun oauth(stored: TokenEntity?) = OAuthTokenRequestInterceptor(
        RefreshTokenQuery("client_credentials", "id", "secret"),
        GetInteractor(scope, object : GetRepository<TokenEntity> {
            // With nothing stored, get throws DataNotFoundException and getAll gives an empty
            // list. This is the case oauth(null) exercises.
            override suspend fun get(query: Query, operation: Operation) = stored ?: throw DataNotFoundException()
            override suspend fun getAll(query: Query, operation: Operation) = listOfNotNull(stored)
        }),
        PutInteractor(scope, TokenNetworkDataSource(tokenService).toPutRepository()),
        LocalizedStrings(context)
    )

    /**
     * OkHttp runs application interceptors in the order they are added, so the recorder sees the
     * request after the OAuth interceptor has set its header. The recorder builds a response
     * without calling proceed, so nothing leaves the process.
     */
    private fun call(interceptor: Interceptor): Response = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor { chain ->
            sent += chain.request().header("Authorization")
            val (code, body) = answer(chain.request())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }
        .build().newCall(Request.Builder().url("http://localhost/mobileapp/tracks").build()).execute()

    /**
     * The second field is an absolute expiry in epoch milliseconds, secondsLeft from now. For
     * example, -600 gives a token that expired ten minutes ago.
     */
    private fun token(name: String, secondsLeft: Long) = TokenEntity(name, System.currentTimeMillis() + secondsLeft * 1000, "bearer", "app")

    @Test
    fun `a token with time left is used, an expired or missing one is renewed for an hour`() {
        call(oauth(token("stored", 3600)))
        assertEquals(0, renewals)
        // The same interceptor is called twice. The first call renews to fresh1, and the second
        // reuses fresh1 without another fetch, even though its storage still returns "old".
        val expired = oauth(token("old", -600))
        call(expired)
        call(expired)
        call(oauth(null))
        // The header is "Bearer " followed by the access token, capitalised even though the
        // token's type is "bearer".
        assertEquals(listOf("Bearer stored", "Bearer fresh1", "Bearer fresh1", "Bearer fresh2"), sent)
        assertEquals(2, renewals)
    }

    @Test
    fun `a refused token is renewed and the call retried once`() {
        // Only the stored token is refused with 401. Any other header, such as a renewed one, gets
        // 200.
        answer = { if (it.header("Authorization") == "Bearer stored") 401 to "{}" else 200 to "{}" }
        assertEquals(200, call(oauth(token("stored", 3600))).code)
        // One refusal leads to exactly one renewal and one retry carrying fresh1. The caller
        // receives the retry's 200, not the 401.
        assertEquals(listOf("Bearer stored", "Bearer fresh1"), sent)
    }
}
