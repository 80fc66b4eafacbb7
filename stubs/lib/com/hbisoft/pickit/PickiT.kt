// Stand-in for the PickiT library (com.hbisoft.pickit: content Uri to file path), not served by any registry.
package com.hbisoft.pickit

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

interface PickiTCallbacks {
    /** A copy of the file is about to be made. */
    fun PickiTonUriReturned()

    /** Copying starts. */
    fun PickiTonStartListener()

    /** Copy progress, in percent; this stand-in does not report it. */
    fun PickiTonProgressUpdate(progress: Int)

    /**
     * The lookup is over: [path] is a readable file path, or null when it failed and [Reason] says
     * why. [wasUnknownProvider] tells that the file had to be copied to the app's cache.
     */
    fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, Reason: String)
}

/**
 * Turns a Uri into a path the app can open as a File. A file Uri gives its readable path at once;
 * content is copied, on a background thread, into the app's cache under its display name.
 * Callbacks run on the activity's main thread.
 */
class PickiT(private val context: Context, private val listener: PickiTCallbacks, private val activity: Activity) {

    fun getPath(uri: Uri, @Suppress("UNUSED_PARAMETER") apiLevel: Int) {
        val direct = directPath(uri)
        if (direct != null) {
            listener.PickiTonCompleteListener(direct, false, false, true, "")
            return
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            listener.PickiTonCompleteListener(null, false, false, false, "Unsupported uri: $uri")
            return
        }
        listener.PickiTonUriReturned()
        listener.PickiTonStartListener()
        Thread {
            val result = runCatching { copyToCache(uri) }
            activity.runOnUiThread {
                result.fold(
                    { listener.PickiTonCompleteListener(it.path, false, true, true, "") },
                    { listener.PickiTonCompleteListener(null, false, true, false, it.message ?: it.toString()) }
                )
            }
        }.start()
    }

    private fun directPath(uri: Uri): String? {
        val path = when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            else -> null
        }
        return path?.takeIf { File(it).canRead() }
    }

    private fun copyToCache(uri: Uri): File {
        var name: String? = null
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameColumn >= 0) name = cursor.getString(nameColumn)
            }
        }
        val fileName = File(name ?: uri.lastPathSegment ?: "picked_file").name
        val target = File(context.cacheDir, fileName)
        val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Cannot open $uri")
        input.use { source -> target.outputStream().use { sink -> source.copyTo(sink) } }
        return target
    }
}
