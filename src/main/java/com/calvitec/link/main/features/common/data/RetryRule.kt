/*
 * Holds the retries left and which exceptions qualify; next() returns one fewer.
 */
package com.calvitec.link.main.features.common.data

data class RetryRule(
    val count: Int = 1,
    val retryIf: (Exception) -> Boolean
) {

    fun canRetry(exception: Exception): Boolean = count > 0 && retryIf(exception)
    fun next() = RetryRule(count - 1, retryIf)

}
