package com.calvitec.link.main.features.user.interactor

import android.util.Patterns

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class IsEmailValidInteractor @Inject constructor(private val scope: CoroutineScope) {

    enum class Result {VALID, INVALID}

    /**
     * Validates the email format.
     */
    suspend operator fun invoke(email: String): Result =
            withContext(scope.coroutineContext) {
                // An empty string is rejected up front. find() accepts a match anywhere in the
                // string.
                if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).find()) {
                    Result.VALID
                } else {
                    Result.INVALID
                }
            }
}
