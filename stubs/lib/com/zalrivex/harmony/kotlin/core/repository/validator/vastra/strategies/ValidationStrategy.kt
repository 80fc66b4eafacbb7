// Stand-in for the harmony-kotlin library's Vastra strategy contract (com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies).
package com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies

enum class ValidationStrategyResult { VALID, INVALID, UNKNOWN }

/**
 * One rule for deciding whether a cached value may still be used. A strategy that has nothing to
 * say about a value answers UNKNOWN.
 */
interface ValidationStrategy {
    fun isObjectValid(value: Any?): ValidationStrategyResult
}
