// Stand-in for the harmony-kotlin library's Vastra timestamp strategy (com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp).
package com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp

import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategy
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategyResult
import java.io.Serializable
import java.util.Date

/**
 * Base of values that expire [expiryTime] milliseconds after [lastUpdate].
 */
abstract class TimestampValidationStrategyDataSource(
    var lastUpdate: Date = Date(),
    var expiryTime: Long
) : Serializable

/**
 * VALID while a [TimestampValidationStrategyDataSource] is younger than its expiry time, INVALID
 * once it is older (or has no timestamp), UNKNOWN for any other value.
 */
class TimestampValidationStrategy : ValidationStrategy {
    override fun isObjectValid(value: Any?): ValidationStrategyResult {
        if (value !is TimestampValidationStrategyDataSource) return ValidationStrategyResult.UNKNOWN
        // Values built by reflection (e.g. Gson without a default constructor) may lack a timestamp.
        val lastUpdate: Date = (value.lastUpdate as Date?) ?: return ValidationStrategyResult.INVALID
        val age = System.currentTimeMillis() - lastUpdate.time
        return if (age < value.expiryTime) ValidationStrategyResult.VALID else ValidationStrategyResult.INVALID
    }
}
