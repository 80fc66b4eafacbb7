package com.zalrivex.ble.upload

import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.zalrivex.ble.TestLogger
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The upload of the files received from the device, with the link service once it is bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadWorkerTest {

    @Test
    fun uploadsEachReceivedFileThroughTheBoundServiceAndUnbinds() {
        val app = RuntimeEnvironment.getApplication()
        val service = TwoNavSyncService()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TwoNavSyncService::class.java), service.TwoNavSyncBinder()
        )
        val file = File(app.filesDir, "incoming").apply { mkdirs() }.resolve("ride.fit").apply { writeText("fit") }
        val uploads = mutableListOf<Pair<String, TwoNavSyncService>>()
        val interactor = object : UploadActivityFileInteractor {
            override suspend fun invoke(file: File, twoNavSyncService: TwoNavSyncService) {
                uploads += file.name to twoNavSyncService
            }
        }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val intent = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val worker = UploadWorker(app, params, interactor, TestLogger, intent)

        // doWork runs off the main thread, as WorkManager runs it; the binding arrives on the main
        // one, here only once the worker waits for it.
        var result: ListenableWorker.Result? = null
        val work = thread { result = worker.doWork() }
        while (work.isAlive && work.state != Thread.State.WAITING) Thread.sleep(1)
        while (work.isAlive) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals("ride.fit", uploads.single().first)
        assertSame(service, uploads.single().second)
        assertFalse(file.exists())
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }
}
