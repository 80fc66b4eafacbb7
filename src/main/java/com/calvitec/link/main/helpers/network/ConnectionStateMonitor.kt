package com.calvitec.link.main.helpers.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Tells whether the device has a network connection and reports each change while enabled. Needs
 * ACCESS_NETWORK_STATE.
 */
class ConnectionStateMonitor {

    private var receiver: BroadcastReceiver? = null

    @Suppress("DEPRECATION")
    fun hasConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Calls onChange on the main thread with the connection state, once at once and again on every
     * change, until disable. Enabling again replaces the earlier callback.
     */
    @Suppress("DEPRECATION")
    fun enable(context: Context, onChange: (Boolean) -> Unit) {
        disable(context)
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onChange(hasConnection(context))
        }.also { context.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) }
    }

    /**
     * Safe to call when not enabled.
     */
    fun disable(context: Context) {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
