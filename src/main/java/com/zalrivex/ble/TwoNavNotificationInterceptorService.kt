/*
 * Listens for posted and removed notifications and forwards them as local broadcasts on one
 * action, with flags 1 for a post and 2 for a removal. Only notifications with a tag are handled,
 * keyed by the tag's hash code. A per-key buffer holds a SHA-256 fingerprint of text and post
 * time, so a repeat with identical content is not sent again. Post broadcasts go out only after a
 * permission check on the main dispatcher. Removals clear the buffer entry and are broadcast
 * without that check.
 */
package com.zalrivex.ble

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalrivex.ble.interactor.NotificationsPermissionInteractor
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.Logger

/**
 * This class is used to intercept notifcations
 */
class TwoNavNotificationInterceptorService : NotificationListenerService(), CoroutineScope {
    /**
     * Coroutines launched by sendNotification run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    private val TAG by lazy { TwoNavNotificationInterceptorService::class.simpleName.toString() }
    @Inject
    lateinit var logger: Logger
    /**
     * Maps a tag hash code to the fingerprint last sent for it. Different tags with equal hash
     * codes share one entry.
     */
    private val notificationBuffer = mutableMapOf<Int, String>()
    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject
    lateinit var notificationsPermissionInteractor: NotificationsPermissionInteractor

    override fun onCreate() {
        // Injection comes first because every callback reads lateinit fields, which throw if read
        // before they are set.
        AndroidInjection.inject(this)
        super.onCreate()
        Log.i(TAG, "notifications service created")
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        logger.d(TAG, "onNotificationPosted()")
        // Untagged notifications are ignored completely, with no broadcast and no buffer entry.
        if (sbn.tag != null) {
            var id = sbn.tag.hashCode()
            var pack = sbn.packageName
            var extras = sbn.notification.extras
            var title = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
            var text = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
            var time = sbn.notification.`when`
            // For example, text "Hi" posted at time 1000 gives the fingerprint sha256("Hi1000").
            val valueBugger = getValueBugger(text, time)
            val old = notificationBuffer[id]
            logger.d(TAG, "old: $old - new: $valueBugger")
            /**
             * sometimes, the same notification fires 2 times. we check if the id with the same text and time was
             * already sent, if so, then we don't send it again
             */
            if (old == null) { //if the id doesn't exist in the buffer
                logger.d(TAG, "Notification is not in memory, sending it.")
                sendNotification(id, pack, title, text, time)
                // The fingerprint is stored only after sending, so a second post with the same
                // text and time falls into the last branch.
                notificationBuffer[id] = valueBugger
            } else if (old != valueBugger) {
                logger.d(TAG, "Notification is in memory AND content is not send.")
                sendNotification(id, pack, title, text, time)
                notificationBuffer[id] = valueBugger
            } else {
                // The same key, text and time were already broadcast, so nothing is sent.
                logger.d(TAG, "Notification is in memory AND content is already sent.")
            }
        }
    }

    /**
     * The title and package are not part of the fingerprint, so a change only to the title counts
     * as a duplicate.
     */
    private fun getValueBugger(text: String, postTime: Long): String {
        val s = "$text$postTime"
        return s.sha256()
    }

    private fun sendNotification(id: Int, pack: String, title: String, text: String, postTime: Long) {
        val intent = Intent("com.zalrivex.ble.ACTION_NOTIFICATION").apply {
            putExtra("id", id)
            putExtra("package", pack)
            putExtra("title", title)
            putExtra("text", text)
            putExtra("flags", 1)
            putExtra("time", postTime)
        }
        logger.d(TAG, "Notification sent with id: $id package: $pack")
        // The intent is built immediately, but the broadcast waits until the interactor call
        // finishes.
        launch(Dispatchers.Main) {
            val permission = notificationsPermissionInteractor()
            // A non-null interactor value decides on its own. Only a null value falls back to the
            // secure-settings check.
            if (permission.value ?: isNotificationServiceEnabled(this@TwoNavNotificationInterceptorService)) {
                localBroadcastManager.sendBroadcast(intent)
            }
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        logger.d(TAG, "Notification interception is ready")
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        if (sbn.tag != null) {
            val id = sbn.tag.hashCode()
            // Dropping the entry lets a later post with the same text and time be sent again.
            notificationBuffer.remove(id)
            logger.d(TAG, "Notification removed with id: $id")
            val intent = Intent("com.zalrivex.ble.ACTION_NOTIFICATION").apply {
                putExtra("flags", 2)
                putExtra("id", id)
            }
            localBroadcastManager.sendBroadcast(intent)
        } else {
            logger.d(TAG, "StatusBarNotification is null")
        }
    }

    /**
     * This will check if the user has enable notifications for the APP
     */
    private fun isNotificationServiceEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        // This setting is a colon-separated list of flattened component names. If it is null,
        // isNotEmpty throws and the catch returns false.
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        try {
            if (flat.isNotEmpty()) {
                for (name in flat.split(":").toTypedArray()) {
                    val cn = ComponentName.unflattenFromString(name)
                    // Only the package is compared, so any listener component of this app counts
                    // as enabled.
                    if (cn != null && TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

}

fun String.md5(): String {
    return Hash.hashString(this, "MD5")
}

/**
 * getValueBugger uses this to build the fingerprint stored in notificationBuffer.
 */
fun String.sha256(): String {
    return Hash.hashString(this, "SHA-256")
}
