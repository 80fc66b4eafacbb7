/*
 * Contract with a single callback that implementations use to record link sync activity.
 */
package com.zalrivex.ble.analytics

interface BLEAnalytics {

    // BLE logging

    fun logLinkSyncActivities()
}
