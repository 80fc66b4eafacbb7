package com.zalrivex.ble.packets

import android.content.Context
import com.calvitec.link.main.helpers.network.serverHost
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zalrivex.ble.R
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.analytics.BLEAnalytics
import com.zalrivex.ble.helper.Compress
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logger.Logger

class FileReceiverHandler(
    val logger: Logger,
    private val context: Context,
    private val bleAnalytics: BLEAnalytics,
    private val callWorkerCallback: () -> Unit,
    private val sendSeeMePacketInteractor: SendSeeMePacketInteractor,
    private val twoNavSyncService: TwoNavSyncService
) : FileReceiverListener, CoroutineScope {

    companion object {

        /**
         * Every received-file notification reuses this id, so a newer one replaces one that is
         * still shown.
         */
        val UPLOAD_NOTIFICATION_ID = -734329167
        const val CHANNEL_ID = "FileReceiverHandlerChannel"
    }

    private val job = Job()

    /**
     * Recomputed on each access, but always pairs the same Job with the main dispatcher, so
     * launched work runs on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Built on first use, which is the first notification.
     */
    private val localizedString by lazy { LocalizedStrings(context) }

    private val TAG = javaClass.name

    override fun willStartTransfer(filename: String, receiver: FileReceiver) {
        logger.d(TAG, "willStartTransfer(): filename: $filename")
    }

    override fun didIncreaseProgress(progress: Double, receiver: FileReceiver) {
        logger.d(TAG, "didIncreaseProgress(): progress: $progress")
    }

    override fun didComplete(data: UByteArray, filename: String, receiver: FileReceiver) {
        logger.d(TAG, "didComplete(): data-size: ${data.size} - filename: $filename")

        if (filename.startsWith("seeme://")) {
            // Hex dump for the log only: each byte becomes two lowercase digits, so bytes 0x0A and
            // 0xFF give "0aff".
            val seeMeStr = data.joinToString("") { it.toString(16).padStart(2, '0') }
            logger.d(TAG, "SeeMe transmission received: $seeMeStr")
            // Runs asynchronously in this scope; didComplete returns at once, and the Boolean
            // result of the send is not used.
            launch { sendSeeMePacket(data) }
        } else {
            bleAnalytics.logLinkSyncActivities()

            // Decompress data
            var dataDecompressed: UByteArray? = data
            var filenameDecompressed = filename
            // Matches ".raw" anywhere in the name, and replace drops every occurrence, so
            // "track.raw.gpx" is stored as "track.gpx" with the decompressed bytes.
            if (filename.contains(".raw")) {
                // A null from decompress is the failure signal checked below; the conversions
                // switch between unsigned and signed views of the same bytes.
                dataDecompressed = Compress.decompress(data.asByteArray())?.asUByteArray()
                filenameDecompressed = filename.replace(".raw", "")
            }

            // Give up when decompression failed
            if (dataDecompressed == null) {
                logger.w(TAG, "didComplete(): data failed to uncompress - filename: $filenameDecompressed")
                // Nothing is notified, stored or handed to the worker callback for this transfer.
                return
            }

            logger.d(TAG, "didComplete(): uncompress data-size: ${dataDecompressed.size} - filename: $filenameDecompressed")

            // Creation System Notification
            createNotification(
                title = "${localizedString[R.string.ls_notification_file_received_title]}\n$filenameDecompressed",
                message = localizedString[R.string.ls_notification_file_received_body]
            )

            // Store File
            storeFile(dataDecompressed, filenameDecompressed)

            // Call Worker Callback
            callWorkerCallback.invoke()
        }
    }

    private suspend fun sendSeeMePacket(data: UByteArray): Boolean {
        // Suspends until the interactor returns, passing the raw bytes, the resolved host, the
        // port and the sync service.
        return sendSeeMePacketInteractor.invoke(
            data.asByteArray(),
            serverHost("seeme-server.example"),
            32334,
            twoNavSyncService
        )
    }

    override fun didFail(error: DataTransferClient.Error, buffer: UByteArray, receiver: FileReceiver) {
        logger.d(TAG, "didFail(): error: $error")
    }

    override fun serverDidCancel(receiver: FileReceiver) {
        logger.d(TAG, "serverDidCancel()")
    }

    private fun createNotification(title: String, message: String) {
        // Auto-cancel removes the notification when tapped; no tap action is set.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_arrow_circle_down_24px)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Show notification
        NotificationManagerCompat.from(context).notify(UPLOAD_NOTIFICATION_ID, builder.build())
    }

    private fun storeFile(data: UByteArray, fileName: String) {
        val dir = getFilesDirectory()
        val file = File(dir, fileName)
        // The canonical path must lie inside the directory: "../config" resolves to the files
        // directory itself and is only logged, and the trailing separator also rejects a sibling
        // such as "../incoming2/x".
        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            logger.w(TAG, "storeFile(): filename resolves outside the files directory - filename: $fileName")
            return
        }
        // Overwrites any existing file of the same name.
        file.writeBytes(data.asByteArray())
    }

    private fun getFilesDirectory(): File {
        // Creates only this one folder level and does not check the result of mkdir.
        val fileDir = File(context.filesDir, "incoming")
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        return fileDir
    }
}
