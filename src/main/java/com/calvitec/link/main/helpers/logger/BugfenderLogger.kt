// Stand-in for the Bugfender remote logging service: logs through android.util.Log.
package com.calvitec.link.main.helpers.logger

import android.app.Application
import android.util.Log
import logger.Logger

/**
 * The app's [Logger]. The application and app key would set up the remote service; debug would
 * also print to logcat, which this stand-in always does.
 */
class BugfenderLogger(application: Application, appKey: String, debug: Boolean) : Logger {

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     * Details about the device or user, attached to the reports that follow.
     */
    override fun setDeviceString(key: String, value: String) {
        Log.i(TAG, "device $key = $value")
    }

    override fun removeDeviceKey(key: String) {
        Log.i(TAG, "device $key removed")
    }

    private companion object {
        const val TAG = "BugfenderLogger"
    }
}
