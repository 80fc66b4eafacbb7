package com.calvitec.link.main.helpers.files

import android.app.Activity
import android.net.Uri

import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

/**
 * Manager that allow you to get the absolute path of an Uri
 */
class FilePathManager(activity: Activity) {

    /**
     * Built on first use. The listener reads block when the lookup completes, so it calls the
     * latest callback.
     */
    private val pick: PickiT by lazy {
        PickiT(activity.applicationContext, object : PickiTCallbacks {
            override fun PickiTonUriReturned() {}

            override fun PickiTonStartListener() {}

            override fun PickiTonProgressUpdate(progress: Int) {}
            override fun PickiTonCompleteListener(
                path: String?,
                wasDriveFile: Boolean,
                wasUnknownProvider: Boolean,
                wasSuccessful: Boolean,
                Reason: String
            ) {
                // A null path skips the callback entirely, so callers get no signal when a lookup
                // fails.
                path?.let { block?.invoke(it) }
            }
        }, activity)
    }

    /**
     * Only one callback is kept. Calling getFilePath again before completion replaces the earlier
     * one.
     */
    private var block: ((String) -> Unit)? = null

    /**
     * @param uri uri that represent the file
     * @param sdkVersion sdk version of the device
     * @param block callback to call with the file path
     */
    fun getFilePath(uri: Uri, sdkVersion: Int, block: (String) -> Unit) {
        this.block = block
        pick.getPath(uri, sdkVersion)
    }
}
