/*
 * Keeps a Bluetooth LE link to a device running as an Android service and lets bound clients send
 * files over it. Each start command calls initializeConfig. It closes any earlier managers, opens
 * a GATT server, builds a DeviceGattManager on that server and a TwonavDeviceBLEManager, registers
 * this service as their observer, and then connects to the last bonded device. Connection
 * callbacks go through broadcastDeviceStatus, which stores the status in connectionStatus,
 * persists it and broadcasts it locally, and sendFile checks that field. Adapter on/off broadcasts
 * rebuild or close the managers, and local broadcasts ask for a connect, an unbond or a
 * notification to forward.
 */
package com.zalrivex.ble

import android.app.ActivityManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalrivex.ble.analytics.BLEAnalytics
import com.zalrivex.ble.interactor.GetBluetoothStatusInteractor
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.SetLastKnownConnectionInteractor
import com.zalrivex.ble.manager.DeviceGattManager
import com.zalrivex.ble.manager.GattServerManager
import com.zalrivex.ble.manager.TwonavDeviceBLEManager
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import com.zalrivex.ble.upload.UploadWorker

import dagger.android.AndroidInjection

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import logger.Logger

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.BleServerManager
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.ble.observer.ServerObserver

/**
 * Acts as its own coroutine scope and as the server, connection and bonding observer that
 * initializeConfig registers on the managers it creates.
 */
class TwoNavSyncService : Service(), CoroutineScope,
    ConnectionObserver, ServerObserver, BondingObserver {

    companion object {

        const val TAG = "TwoNavSyncService"

        /**
         * Local broadcast handled by DeviceReciver, which connects only when the intent carries
         * BluetoothDevice.EXTRA_DEVICE.
         */
        const val ACTION_CONNECT = "com.zalrivex.ble.ACTION_CONNECT_DEVICE"

        const val ACTION_UNBOND = "com.zalrivex.ble.ACTION_UNBOND_DEVICE"

        const val ACTION_UNBOND_STATUS = "com.zalrivex.ble.ACTION_UNBOND_STATUS"

        /**
         * Sent by broadcastDeviceStatus with the status under ARG_STATUS and the manager's device
         * under ARG_DEVICE.
         */
        const val ACTION_DEVICE_STATUS = "com.zalrivex.ble.DeviceConnectionStatus"

        const val ARG_STATUS = "ARG_STATUS"

        /**
         * Holds the same string as ARG_STATUS, so a receiver can read the unbond result under
         * either name; unbond() writes it with ARG_STATUS.
         */
        const val ARG_UNBOND_STATUS = "ARG_STATUS"

        const val ARG_DEVICE = "ARG_DEVICE"

        /**
         * These status codes are what connectionStatus holds and what ARG_STATUS carries.
         */
        const val DISCONNECTED = 0

        const val CONNECTING = 1

        const val CONNECTED = 2

        const val DISCONNECTING = 3

        const val ACTION_NOTIFICATION = "com.zalrivex.ble.ACTION_NOTIFICATION"

        /**
         * Passes Int.MAX_VALUE so the running-service list is not cut short, and returns true only
         * if one entry's class name equals this class.
         */
        fun isRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE).any {
                it.service.className == TwoNavSyncService::class.java.getName()
            }
        }
    }

    /**
     * Changes only through broadcastDeviceStatus. Because close reaches it through the null-safe
     * manager call, the value stays as it is when no TwonavDeviceBLEManager exists.
     */
    private var connectionStatus: Int = DISCONNECTED

    /**
     * Replaced by each initializeConfig run and set to null by close, so callers must expect null.
     */
    var twonavDeviceBLEManager: TwonavDeviceBLEManager? = null

    private var serverManager: BleServerManager? = null

    private var deviceGattManager: DeviceGattManager? = null

    private val job = Job()

    /**
     * Coroutines run on the main thread under job, and onDestroy cancels job to stop any
     * initializeConfig still in progress.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val binder = TwoNavSyncBinder()

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var localBroadcasManager: LocalBroadcastManager

    @Inject
    lateinit var getDeviceInteractor: GetDeviceBondedInteractor

    @Inject
    lateinit var bluetoothStatusInteractor: GetBluetoothStatusInteractor

    @Inject
    lateinit var bleAnalytics: BLEAnalytics

    @Inject
    lateinit var sendSeeMePacketInteractor: SendSeeMePacketInteractor

    @Inject
    lateinit var setLastKnownConnectionInteractor: SetLastKnownConnectionInteractor

    @Inject
    lateinit var bleScanManager: BLEScanManager

    private val notifications: Intent by lazy { Intent(this, TwoNavNotificationInterceptorService::class.java) }

    private val bluetoothBroadcatsReceiver: BluetoothReceiver by lazy { BluetoothReceiver() }

    private val connectionBroadcatsReceiver: DeviceReciver by lazy { DeviceReciver() }

    private val notificationsBroadcatsReceiver: NotificationsReceiver by lazy { NotificationsReceiver() }

    inner class TwoNavSyncBinder : Binder() {
        fun getService(): TwoNavSyncService = this@TwoNavSyncService
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * Throws IllegalStateException unless the last broadcast status was CONNECTED. If
     * deviceGattManager is null, the call does nothing and neither callback is invoked.
     */
    fun sendFile(
        name: String,
        data: ByteArray,
        compressData: Boolean = true,
        progress: (Double) -> Unit,
        completion: (FileSender.TransferError) -> Unit
    ) {
        if (connectionStatus != CONNECTED) {
            throw IllegalStateException("Bluetooth device must be connected")
        }
        deviceGattManager?.sendFile(name, data, compressData, progress, completion)
    }

    override fun onCreate() {
        // Must come first, because localBroadcasManager, used just below, is injected here.
        AndroidInjection.inject(this)
        // Adapter state changes are system broadcasts, so they are registered on the context. The
        // other two receivers go through the local broadcast manager.
        registerReceiver(bluetoothBroadcatsReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        localBroadcasManager.registerReceiver(connectionBroadcatsReceiver, IntentFilter().also {
            it.addAction(ACTION_CONNECT)
            it.addAction(ACTION_UNBOND)
        })
        localBroadcasManager.registerReceiver(notificationsBroadcatsReceiver, IntentFilter(ACTION_NOTIFICATION))
    }

    /**
     * Each start command reruns initializeConfig, which closes the previous managers first, so
     * repeated starts rebuild the link rather than adding to it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startService(notifications)
        initializeConfig()
        logger.i(TAG, "TwoNavSyncService started")
        return START_NOT_STICKY
    }

    override fun onBonded(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} is bonded")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} has failed bonding")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} required bonding")
    }

    /**
     * When a device connects to the GATT server, the client-side DeviceGattManager connects back
     * to it with the same settings as connect(): a 120000 ms (two minute) timeout, auto-connect,
     * and 10 retries 2000 ms apart.
     */
    override fun onDeviceConnectedToServer(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} has been connected to Server")
        deviceGattManager?.connect(device)
            ?.timeout(120000L)
            ?.useAutoConnect(true)
            ?.retry(10, 2000)
            ?.invalid { logger.w(TAG, "invalid") }
            ?.done { dev -> logger.i(TAG, "device address: ${dev.address} has been initialized") }
            ?.fail { dev, status -> logger.e(TAG, "onDeviceConnectedToServer: failed to connect device ${dev.name} with address: ${dev.address} with status: $status") }
            ?.enqueue()
    }

    override fun onDeviceDisconnectedFromServer(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} has been disconnected from Server")
    }

    override fun onServerReady() {
        logger.i(TAG, "BLE server Ready")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} is disconnecting")
        twonavDeviceBLEManager?.broadcastDeviceStatus(DISCONNECTING)
    }

    /**
     * Reason 3 is reported as CONNECTING and left to the auto-connect request already in place.
     * Any other reason is reported as DISCONNECTED, and a new connect request is queued.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        if (reason == 3) {
            logger.i(TAG, "device with Address: ${device.address} disconnected. Automatic reconnection.")
            twonavDeviceBLEManager?.broadcastDeviceStatus(CONNECTING)
        } else {
            logger.i(TAG, "device with Address: ${device.address} is disconnected for reason: $reason")
            twonavDeviceBLEManager?.broadcastDeviceStatus(DISCONNECTED)
            connect(device)
        }
    }

    /**
     * Both onDeviceConnected and onDeviceReady set CONNECTED, so sendFile is accepted from the
     * first of the two onward.
     */
    override fun onDeviceReady(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} is Ready")
        twonavDeviceBLEManager?.broadcastDeviceStatus(CONNECTED)
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} is connected")
        twonavDeviceBLEManager?.broadcastDeviceStatus(CONNECTED)
    }

    /**
     * Queues a fresh connect after each failure, so attempts continue until a connection succeeds
     * or the managers are closed.
     */
    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        logger.i(TAG, "device with Address: ${device.address} failed to connect with reason code $reason")
        twonavDeviceBLEManager?.broadcastDeviceStatus(DISCONNECTED)
        connect(device)
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        logger.i(TAG, "device with Address: ${device.address} connecting")
        twonavDeviceBLEManager?.broadcastDeviceStatus(CONNECTING)
    }

    /**
     * Gets the last bonded device and looks up its BluetoothDevice by address.
     * Then creates the GATT server and the BLE managers, sets the observers we need
     * to receive the callbacks and connects to the device if it was found.
     */
    private fun initializeConfig() {
        // Runs as a coroutine on the main dispatcher. If the bonded-device lookup yields null, the
        // managers are still built but no connect is made.
        launch {
            logger.i(TAG, "initialize - config()")
            val device = getDeviceInteractor()
            val pairedDevice = device?.let { bleScanManager.getDevice(it.address) }

            // Releases any server and managers from an earlier run. Through the old manager, this
            // also broadcasts DISCONNECTED before the replacements exist.
            close()
            serverManager = GattServerManager(logger, this@TwoNavSyncService)
            serverManager?.setServerObserver(this@TwoNavSyncService)
            serverManager?.open()

            deviceGattManager = DeviceGattManager(this@TwoNavSyncService, logger)
            // Links the client manager to the GATT server opened just above.
            serverManager?.let { deviceGattManager?.useServer(it) }

            // The last lambda enqueues unique work named "UploadWorker" with REPLACE, so a new
            // call cancels any pending run. Linear backoff of 10 minutes makes retries wait 10,
            // 20, 30 minutes and so on.
            twonavDeviceBLEManager = TwonavDeviceBLEManager(this@TwoNavSyncService, logger, bleAnalytics, sendSeeMePacketInteractor, this@TwoNavSyncService, {
                val myWork: OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
                        .addTag("UploadWorker")
                        .build()
                WorkManager.getInstance().enqueueUniqueWork("UploadWorker", ExistingWorkPolicy.REPLACE, myWork)
            })
            // Observers are set before the connect at the end of this block, so the first
            // connection callbacks reach this service.
            twonavDeviceBLEManager?.setConnectionObserver(this@TwoNavSyncService)
            twonavDeviceBLEManager?.setBondingObserver(this@TwoNavSyncService)
            pairedDevice?.let { connect(it) }
        }
    }

    /**
     * Does nothing when no manager exists. The done and fail handlers only log, and status changes
     * come through the observer callbacks.
     */
    private fun connect(device: BluetoothDevice) {
        logger.i(TAG, "connect(device: BluetoothDevice)")
        logger.d(TAG, "Connecting to device: $device")

        twonavDeviceBLEManager?.connect(device)
            ?.timeout(120000L)
            ?.useAutoConnect(true)
            ?.retry(10, 2000)
            ?.invalid { logger.w(TAG, "invalid") }
            ?.done { dev -> logger.i(TAG, "device address: ${dev.address} has been initialized") }
            ?.fail { dev, status -> logger.e(TAG, "connect: failed to connect device ${dev.name} with address: ${dev.address} with status: $status") }
            ?.enqueue()
    }

    /**
     * Does nothing when no manager exists. Otherwise the manager's result is rebroadcast as
     * ACTION_UNBOND_STATUS.
     */
    private fun unbond() {
        logger.i(TAG, "unbond()")
        this.twonavDeviceBLEManager?.unbond {
            logger.i(TAG, "unbonding status: $it")
            localBroadcasManager.sendBroadcast(Intent(ACTION_UNBOND_STATUS).apply { putExtra(ARG_STATUS, it) })
        }
    }

    /**
     * Written as an extension on BleManager so that ARG_DEVICE carries the calling manager's
     * bluetoothDevice. runBlocking blocks the calling thread until the status is persisted, so the
     * stored value is written before listeners receive the broadcast.
     */
    private fun BleManager.broadcastDeviceStatus(connectionStatus: Int) {
        this@TwoNavSyncService.connectionStatus = connectionStatus
        runBlocking { setLastKnownConnectionInteractor(connectionStatus) }
        localBroadcasManager.sendBroadcast(Intent(ACTION_DEVICE_STATUS).apply {
            putExtra(ARG_STATUS, connectionStatus)
            putExtra(ARG_DEVICE, this@broadcastDeviceStatus.bluetoothDevice)
        })
    }

    override fun onDestroy() {
        logger.i(TAG, "TwoNavSyncService destroyed")
        // Cancelling first keeps a pending initializeConfig from opening new managers after close.
        job.cancel()
        close()
        unregisterReceiver(bluetoothBroadcatsReceiver)
        localBroadcasManager.unregisterReceiver(connectionBroadcatsReceiver)
        localBroadcasManager.unregisterReceiver(notificationsBroadcatsReceiver)
        super.onDestroy()
    }

    /**
     * Broadcasts DISCONNECTED before the fields are cleared, because afterwards the null-safe call
     * would send nothing. A second call finds every field null and only logs.
     */
    private fun close() {
        logger.i(TAG, "close(), devices disconnected")
        twonavDeviceBLEManager?.broadcastDeviceStatus(DISCONNECTED)
        serverManager?.close()
        deviceGattManager?.close()
        this.twonavDeviceBLEManager?.close()
        serverManager = null
        deviceGattManager = null
        twonavDeviceBLEManager = null
    }

    private inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The Int.MIN_VALUE default and the missing else branch mean intents without a state,
            // and the turning-on or turning-off states, are ignored.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                BluetoothAdapter.STATE_ON -> {
                    logger.w(TAG, "Bluetooth turned on")
                    initializeConfig()
                }
                BluetoothAdapter.STATE_OFF -> {
                    logger.w(TAG, "Bluetooth turned off")
                    close()
                }
            }
        }
    }

    /**
     * Passes each ACTION_NOTIFICATION intent unchanged to the client manager. It is dropped when
     * no manager exists.
     */
    private inner class NotificationsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            logger.d("TwoNavNotificationInterceptorService", "Received notification to send the notification in the NotificationReceiver")
            deviceGattManager?.sendNotification(intent)
        }
    }

    private inner class DeviceReciver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_CONNECT -> {
                    logger.d(TAG, "Action connect action received")
                    (intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE))?.let { connect(it) }
                }
                ACTION_UNBOND -> {
                    unbond()
                }
            }
        }
    }
}
