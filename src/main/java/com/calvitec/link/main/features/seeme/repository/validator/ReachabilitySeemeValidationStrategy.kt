package com.calvitec.link.main.features.seeme.repository.validator

import android.content.Context
import android.net.ConnectivityManager
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategy
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategyResult

/**
 * A live-tracking status is only worth showing while it can be refreshed: without a network
 * connection a cached status is INVALID, so the dashboard drops it instead of showing it as
 * current. With a connection it answers UNKNOWN and the timestamp strategy decides.
 */
class ReachabilitySeemeValidationStrategy(context: Context) : ValidationStrategy {

    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    override fun isObjectValid(value: Any?): ValidationStrategyResult =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) ValidationStrategyResult.UNKNOWN
        else ValidationStrategyResult.INVALID
}
