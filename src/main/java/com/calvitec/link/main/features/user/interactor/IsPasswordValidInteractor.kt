/*
 * Checks a password's length on the injected scope's context.
 */
package com.calvitec.link.main.features.user.interactor

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class IsPasswordValidInteractor @Inject constructor(private val scope: CoroutineScope) {

    enum class Result {VALID, LESS_THAN_8_CHARACTERS}

    suspend operator fun invoke(password: String): Result =
            withContext(scope.coroutineContext) {
                // Only a non-empty password shorter than eight characters fails: "abc1234" (7) is
                // rejected, while "" and any length of 8 or more return VALID.
                if (password.isNotEmpty() && password.length < 8) {
                    Result.LESS_THAN_8_CHARACTERS
                } else {
                    Result.VALID
                }
            }
}
