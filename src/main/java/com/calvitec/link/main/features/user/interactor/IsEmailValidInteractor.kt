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
                // An empty string is rejected up front. matches() requires the whole string to
                // match.
                if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Result.VALID
                } else {
                    Result.INVALID
                }
            }
}
