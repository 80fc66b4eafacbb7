/*
 * Rewrites each request URL to insert the logged-in user's name as the second path segment, then
 * passes the request on. The user lookup blocks in the injected scope's context. If the lookup
 * throws or returns no user, or building the new URL throws, the original request is sent
 * unchanged.
 */
package com.calvitec.link.main.helpers.network

import com.calvitec.link.main.features.user.model.User
import com.calvitec.link.main.features.user.query.LoggedUserQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class UserNameInterceptor @Inject constructor(
    private val userInteractor: GetInteractor<User>,
    private val scope: CoroutineScope
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()

        val newRequest = runBlocking(scope.coroutineContext) {
            val user = try {
                userInteractor(LoggedUserQuery)
            } catch (throwable: Throwable) {
                null
            }

            if (user == null) return@runBlocking request

            try {
                // inserts the user name after the first path segment
                val segments = request.url.pathSegments //{"workers/", "start-end", "{id}"}
                // Empties the builder by removing index 0 once per original segment; segments
                // comes from the untouched request, so the loop count stays fixed.
                for (path in segments) {
                    urlBuilder.removePathSegment(0)
                }

                var operationCount = 0
                for (path in segments) {
                    // Example: workers, start-end, 42 becomes workers, userName, start-end, 42; a
                    // single-segment path gets no user name added.
                    if (operationCount == 1) {
                        urlBuilder.addPathSegment(user.userName)
                    }
                    operationCount++
                    urlBuilder.addPathSegment(path)
                }

                val newUrl = urlBuilder.build()

                val newRequestBuilder = request.newBuilder()
                newRequestBuilder.url(newUrl).build()
            } catch (throwable: Throwable) {
                request
            }
        }

        return chain.proceed(newRequest)
    }
}
