package com.zalrivex.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zalrivex.ble.analytics.BLEAnalytics
import com.zalrivex.ble.datasource.BluetoothStatus
import com.zalrivex.ble.datasource.GetDeviceBondedInSystemDatasource
import com.zalrivex.ble.interactor.GetBluetoothStatusInteractor
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.GetPermissionGrantedInteractor
import com.zalrivex.ble.interactor.SetLastKnownConnectionInteractor
import com.zalrivex.ble.model.Device
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import com.zalrivex.harmony.kotlin.core.repository.flow.FlowGetRepository
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.device.DeviceStandIn
import standin.device.StandInDeviceShadow
import standin.device.StandInGattServerShadow
import standin.device.StandInGattShadow

/** The link service and the device stand-in: the two GATT links, a file each way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceLinkTest.App::class, shadows = [StandInDeviceShadow::class, StandInGattShadow::class, StandInGattServerShadow::class])
class DeviceLinkTest {

    /** Injects the service by hand until the app's graph can. */
    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { (it as TwoNavSyncService).inject(this) }
    }

    @Test
    fun serviceLinksToTheBondedDeviceAndFilesGoBothWays() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The service enqueues the upload of a received file; WorkManager is one per process, so
        // another test may have set it up already.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        val device = DeviceStandIn(app, bonded = true)
        val statuses = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                statuses += intent.getIntExtra(TwoNavSyncService.ARG_STATUS, -1)
            }
        }, IntentFilter(TwoNavSyncService.ACTION_DEVICE_STATUS))

        val service = Robolectric.buildService(TwoNavSyncService::class.java).create().startCommand(0, 1).get()
        device.runUntil { device.linked }
        assertEquals(listOf(TwoNavSyncService.CONNECTING, TwoNavSyncService.CONNECTED), statuses.distinct())

        val ride = Random(1).nextBytes(3_000)
        var sent: FileSender.TransferError? = null
        device.sendFile("ride.fit", ride, compress = true) { sent = it }
        device.runUntil { sent != null }
        assertTrue(sent is FileSender.TransferError.None)
        assertArrayEquals(ride, File(app.filesDir, "incoming/ride.fit").readBytes())

        // Past 256 packets, so the device's go-ahead is needed half way.
        val route = Random(2).nextBytes(70_000)
        var result: FileSender.TransferError? = null
        service.sendFile("route.gpx", route, progress = {}) { result = it }
        device.runUntil { result != null }
        assertTrue(result is FileSender.TransferError.None)
        assertEquals("route.gpx.raw", device.received.single().wireName)
        assertArrayEquals(route, device.received.single().bytes)
    }
}

/** What the app's graph will inject into the service, built by hand. */
private fun TwoNavSyncService.inject(app: Application) {
    val scope = CoroutineScope(Dispatchers.IO)
    val scanManager = DefaultBLEScanManager(app.getSystemService(BluetoothManager::class.java), TestLogger)
    logger = TestLogger
    localBroadcasManager = LocalBroadcastManager.getInstance(app)
    bleScanManager = scanManager
    getDeviceInteractor = GetDeviceBondedInteractor(
        GetDeviceBondedInSystemDatasource(scanManager, TestLogger).toGetRepository().toGetInteractor(scope),
        InMemoryDataSource<Device>().toGetRepository(), GetPermissionGrantedInteractor(app), scope, TestLogger
    )
    bluetoothStatusInteractor = GetBluetoothStatusInteractor(object : FlowGetRepository<BluetoothStatus> {
        override fun get(query: Query, operation: Operation) = emptyFlow<BluetoothStatus>()
        override fun getAll(query: Query, operation: Operation) = emptyFlow<List<BluetoothStatus>>()
    }, scope)
    bleAnalytics = object : BLEAnalytics { override fun logLinkSyncActivities() {} }
    sendSeeMePacketInteractor = object : SendSeeMePacketInteractor {
        override suspend fun invoke(data: ByteArray, address: String, port: Int, twoNavSyncService: TwoNavSyncService) = true
    }
    setLastKnownConnectionInteractor = SetLastKnownConnectionInteractor(InMemoryDataSource<Int>().toPutRepository(), scope)
}
