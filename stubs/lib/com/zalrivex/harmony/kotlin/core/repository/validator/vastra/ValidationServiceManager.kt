// Stand-in for the harmony-kotlin library's Vastra validation service (com.zalrivex.harmony.kotlin.core.repository.validator.vastra).
package com.zalrivex.harmony.kotlin.core.repository.validator.vastra

import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategy
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategyResult

/**
 * Asks the strategies in order; the first one that does not answer UNKNOWN decides. When every
 * strategy answers UNKNOWN the value is valid.
 */
class ValidationServiceManager(private val strategies: List<ValidationStrategy>) {

    fun isValid(value: Any?): Boolean {
        for (strategy in strategies) {
            when (strategy.isObjectValid(value)) {
                ValidationStrategyResult.VALID -> return true
                ValidationStrategyResult.INVALID -> return false
                ValidationStrategyResult.UNKNOWN -> Unit
            }
        }
        return true
    }
}
