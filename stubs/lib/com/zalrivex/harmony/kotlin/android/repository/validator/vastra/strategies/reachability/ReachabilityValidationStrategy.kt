// Stand-in for the harmony-kotlin library's Vastra reachability strategy (com.zalrivex.harmony.kotlin.android.repository.validator.vastra.strategies.reachability).
package com.zalrivex.harmony.kotlin.android.repository.validator.vastra.strategies.reachability

import android.content.Context
import android.net.ConnectivityManager
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategy
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.ValidationStrategyResult

/**
 * Without a network connection any cached value is VALID, since nothing fresher can be had; with
 * one it answers UNKNOWN and leaves the decision to the next strategy. Needs ACCESS_NETWORK_STATE.
 */
class ReachabilityValidationStrategy(context: Context) : ValidationStrategy {

    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    override fun isObjectValid(value: Any?): ValidationStrategyResult =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) ValidationStrategyResult.UNKNOWN
        else ValidationStrategyResult.VALID
}
