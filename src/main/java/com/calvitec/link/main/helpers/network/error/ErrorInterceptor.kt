/*
 * Checks each non-2xx HTTP response for a JSON error body. If the body parses and has a message,
 * the message is logged and broadcast locally. The response is always passed on unchanged.
 */
package com.calvitec.link.main.helpers.network.error

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calvitec.link.main.helpers.network.error.model.ErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logger.Logger
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor(private val localBroadcastManager: LocalBroadcastManager, private val logger: Logger) : Interceptor {
    companion object {
        /**
         * Receivers must register for this action on the same LocalBroadcastManager to get error
         * texts, which arrive under the ARG_MSG extra.
         */
        const val ACTION_ERROR_MSG = "com.calvitec.link.ACTION_ERROR_MSG"
        const val ARG_MSG = "ARG_MSG"
    }

    override fun intercept(chain: Interceptor.Chain) : Response {
        val response = chain.proceed(chain.request())

        // Any status outside 2xx is checked for an error body; successes pass untouched.
        if (!response.isSuccessful) {
            val body = response.body


            if (body != null) {
                var errorResponse: ErrorResponse? = null

                errorResponse = try {
                    // peekBody reads a copy, so later consumers can still read the original error
                    // body.
                    Gson().fromJson<ErrorResponse>(response.peekBody(Long.MAX_VALUE).charStream(), object : TypeToken<ErrorResponse>() {}.type)
                } catch (e: Exception) {
                    // Bodies that are not valid JSON or don't fit ErrorResponse are skipped
                    // silently instead of failing the call.
                    null
                }

                if (errorResponse != null) {
                    errorResponse.message?.let {
                        logger.e("UI_ERROR", it)

                        val intent = Intent(ACTION_ERROR_MSG)
                        intent.putExtra(ARG_MSG, it)

                        localBroadcastManager.sendBroadcast(intent)
                    }
                }
            }
        }

        return response
    }
}
