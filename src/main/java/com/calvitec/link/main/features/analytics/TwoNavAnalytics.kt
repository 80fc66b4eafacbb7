// Stand-in for the app's analytics service: every event and user property goes to android.util.Log.
package com.calvitec.link.main.features.analytics

import android.content.Context
import android.util.Log
import com.zalrivex.ble.analytics.BLEAnalytics
import javax.inject.Inject

/**
 * Records what the user does with activities and routes, and on which screen. The paired-device
 * user properties are set either as properties or through their setter functions.
 */
class TwoNavAnalytics @Inject constructor(context: Context) : BLEAnalytics {

    enum class ContentType { Activity, Route }

    enum class Screen { Dashboard, ActivityList, RouteList, ActivityDetail, RouteDetail, External }

    var devicePairedStatus: Boolean = false
        @JvmName("putDevicePairedStatus") set(value) {
            field = value
            Log.i(TAG, "user property device_paired=$value")
        }

    var devicePairedType: String? = null
        @JvmName("putDevicePairedType") set(value) {
            field = value
            Log.i(TAG, "user property device_type=$value")
        }

    fun setDevicePairedStatus(status: Boolean) {
        devicePairedStatus = status
    }

    fun setDevicePairedType(type: String?) {
        devicePairedType = type
    }

    fun logAdd(id: String, type: ContentType, screen: Screen) = logEvent("add", id, type, screen)

    fun logSendToDevice(id: String, type: ContentType, screen: Screen) = logEvent("send_to_device", id, type, screen)

    fun logDownload(id: String, type: ContentType, screen: Screen) = logEvent("download", id, type, screen)

    fun logDelete(id: String, type: ContentType, screen: Screen) = logEvent("delete", id, type, screen)

    fun logShareEvent(id: String, type: ContentType, screen: Screen) = logEvent("share", id, type, screen)

    fun logFiltering(screen: Screen) {
        Log.i(TAG, "filtering screen=$screen")
    }

    override fun logLinkSyncActivities() {
        Log.i(TAG, "link_sync_activities")
    }

    private fun logEvent(event: String, id: String, type: ContentType, screen: Screen) {
        Log.i(TAG, "$event id=$id type=$type screen=$screen")
    }

    private companion object {
        const val TAG = "TwoNavAnalytics"
    }
}
