/*
 * Runs as a WorkManager job that uploads every file waiting in the app's "incoming" directory. It
 * first binds to the sync service and waits until the connection hands over the service instance,
 * then passes each file and that service to the upload interactor. After each file it posts a
 * result notification. Files that upload, or that report NotYetUpdatedError, are deleted. Other
 * failures keep the file and make the job ask for a retry, so a later run picks them up.
 */
package com.zalrivex.ble.upload

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalrivex.ble.R
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.helper.AssistedWorkerFactory
import com.zalrivex.ble.packets.FileReceiverHandler
import com.zalrivex.ble.upload.errors.NotYetUpdatedError
import com.zalrivex.ble.upload.errors.UpdateFailError
import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.core.ext.stackTraceAsString
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import logger.Logger

class UploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val uploadActivityActivityInteractor: UploadActivityFileInteractor,
    private val logger: Logger,
    private val activityToOpenIntent: PendingIntent
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "UploadWorker"
    }

    private val localizedString: LocalizedStrings by lazy { LocalizedStrings(context) }

    private var bounded: Boolean = false
    private lateinit var twoNavSyncService: TwoNavSyncService
    /**
     * Opened once by the first onServiceConnected and never reset, so doWork can await it safely
     * even if the connection arrives before await is reached.
     */
    private val connected = CountDownLatch(1)

    override fun doWork(): Result {
        val bindIntent = Intent(applicationContext, TwoNavSyncService::class.java)
        return try {
            // The connection is delivered on the main thread, so this worker thread waits for it
            // before the service is used; with no binding it retries later.
            if (!applicationContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) return Result.retry()
            // There is no timeout here, so the worker thread stays blocked until the service
            // connects or WorkManager stops the job.
            connected.await()

            val filesDirectory = getFilesDirectory()
            // WorkManager counts runAttemptCount from 0, so the first run and the first retry stay
            // silent on failure. Failure notifications start on the third run, where the count is
            // 2.
            uploadData(filesDirectory, runAttemptCount > 1)
        } finally {
            applicationContext.unbindService(connection)
        }
    }

    /**
     * The result starts as success and only ever turns to retry. For example, with three files
     * where the second throws UpdateFailError, files one and three are deleted, file two stays,
     * and the job returns retry.
     */
    private fun uploadData(filesDirectory: File, sendFailNotification: Boolean): Result {
        var result = Result.success()
        // listFiles gives null when the path isn't a readable directory. Both null and empty count
        // as nothing to send, and the job succeeds.
        val files = filesDirectory.listFiles()
        if (files == null || files.isEmpty()) {
            logger.d(TAG, "Nothing more to be sent.")
        } else {
            logger.d(TAG, "Found files to upload!")
            for (file in files) {
                // Stays true on success and on NotYetUpdatedError, so only those outcomes remove
                // the file in the finally block.
                var deleteFile = true
                try {
                    // Blocks this worker thread on the suspending interactor, so files upload one
                    // at a time in listing order.
                    runBlocking {
                        uploadActivityActivityInteractor(file, twoNavSyncService)
                    }
                    val title = localizedString.get(R.string.ls_notification_file_uploaded_true_title)
                    val message =
                        localizedString.get(R.string.ls_notification_file_available_true_body)
                    createNotification(title, message, R.drawable.ic_baseline_check_24)
                } catch (e: Exception) {
                    when (e) {
                        is NotYetUpdatedError -> {
                            val title =
                                localizedString.get(R.string.ls_notification_file_uploaded_true_title)
                            val message =
                                localizedString.get(R.string.ls_notification_file_available_false_body)
                            createNotification(title, message, R.drawable.ic_baseline_check_24)
                        }
                        is UpdateFailError -> {
                            // Early attempts skip this notification but still keep the file and
                            // ask for a retry.
                            if (sendFailNotification) {
                                val title =
                                    localizedString.get(R.string.ls_notification_file_uploaded_false_title)
                                val message =
                                    localizedString.get(R.string.ls_notification_file_uploaded_false_body)
                                createNotification(title, message, R.drawable.ic_baseline_cancel_24)
                            }
                            deleteFile = false
                            result = Result.retry()
                        }
                        else -> {
                            logger.w(TAG, e.stackTraceAsString)
                            deleteFile = false
                            result = Result.retry()
                        }
                    }
                } finally {
                    // The exists check avoids a pointless delete when the file is already gone; a
                    // failed delete is only logged.
                    if (deleteFile) {
                        if (file.exists()) {
                            val deleted = file.delete()
                            logger.d("FILE_DELETED?", "$deleted")
                        }
                    }
                }
            }
        }
        return result
    }

    private fun getFilesDirectory(): File {
        val attachmentsDir = File(applicationContext.filesDir, "incoming")
        if (!attachmentsDir.exists()) {
            // The mkdir result is ignored; if creation fails, listFiles returns null and the run
            // ends with nothing sent.
            attachmentsDir.mkdir()
        }
        return attachmentsDir
    }

    private fun createNotification(title: String, message: String, icon: Int) {
        val builder = NotificationCompat
            .Builder(applicationContext, "FileReceiverHandlerChannel")
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(activityToOpenIntent)
            .setAutoCancel(true)

        // Replace the upload notification with the result, shown under a random id
        with(NotificationManagerCompat.from(applicationContext)) {
            cancel(FileReceiverHandler.UPLOAD_NOTIFICATION_ID)
            // Each result uses a fresh random id, so results for several files pile up rather than
            // overwrite each other.
            notify(UUID.randomUUID().hashCode(), builder.build())
        }
    }

    /**
     * Holds the injected dependencies and hands them to every worker it builds, while WorkManager
     * supplies the context and parameters per run.
     */
    class Factory @Inject constructor(
        private val uploadActivityActivityInteractor: UploadActivityFileInteractor,
        private val logger: Logger,
        private val activityToOpenIntent: PendingIntent
    ) : AssistedWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return UploadWorker(appContext, params, uploadActivityActivityInteractor, logger, activityToOpenIntent)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The service field is assigned before the latch opens, so doWork never reads the
            // lateinit field before it is set.
            val binder = service as TwoNavSyncService.TwoNavSyncBinder
            twoNavSyncService = binder.getService()
            bounded = true
            connected.countDown()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only clears the flag; the latch stays open and the last service instance stays in
            // the field.
            bounded = false
        }
    }
}
