/*
 * Connects to a TwoNav device over BLE through the Nordic BleManager. During discovery it finds
 * the sync service's three file transfer characteristics and the device information version
 * characteristic, and keeps them in mutable fields. After discovery, initialize enables
 * notifications on the data and control characteristics and reads the firmware version into
 * deviceVersion. It then routes each notification into a lazily built FileReceiver, whose outgoing
 * bytes go back out through the write characteristic. Both support checks read deviceVersion, so
 * they return false until the version read succeeds, and again after the services are invalidated.
 */
package com.zalrivex.ble.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.content.Context
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.analytics.BLEAnalytics
import com.zalrivex.ble.helper.DeviceVersion
import com.zalrivex.ble.packets.FileReceiver
import com.zalrivex.ble.packets.FileReceiverDataSender
import com.zalrivex.ble.packets.FileReceiverHandler
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import logger.Logger
import no.nordicsemi.android.ble.BleManager

@Suppress("LogNotTimber")
class TwonavDeviceBLEManager(
    context: Context,
    val logger: Logger,
    val bleAnalytics: BLEAnalytics,
    val sendSeeMePacketInteractor: SendSeeMePacketInteractor,
    val twoNavSyncService: TwoNavSyncService,
    private val callWorkerCallback: () -> Unit,
) : BleManager(context) {

    /**
     * Fully qualified class name, used as the log tag for most messages this class writes.
     */
    private val TAG: String = this.javaClass.name

    /**
     * Built on first access, which in this class happens inside a notification callback, after
     * discovery has stored the characteristics.
     */
    private val fileReceiver: FileReceiver by lazy {
        val receiverListener =
            FileReceiverHandler(
                logger,
                context,
                bleAnalytics,
                callWorkerCallback,
                sendSeeMePacketInteractor,
                twoNavSyncService
            )

        FileReceiver(object : FileReceiverDataSender {
            override fun notifyData(data: UByteArray, receiver: FileReceiver, completion: () -> Unit) {
                // Each chunk the receiver hands over is queued as a write to the write
                // characteristic. Completion is attached to the done callback, so it follows a
                // successful write only.
                writeCharacteristic(fileTransferWriteCharacteristic, data.asByteArray())
                    .done {
                        completion()
                    }.enqueue()
            }
        }, receiverListener)
    }


    /**
     * These four are set during service discovery and reset to null by onServicesInvalidated, so
     * they are null before discovery and after invalidation.
     */
    var twonavVersionCharacteristic: BluetoothGattCharacteristic? = null
    var fileTransferDataCharacteristic: BluetoothGattCharacteristic? = null
    var fileTransferWriteCharacteristic: BluetoothGattCharacteristic? = null
    var fileTransferControlCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Parsed from the version characteristic in setVersion. While it is null, both support checks
     * return false.
     */
    var deviceVersion: DeviceVersion? = null

    /**
     * Returns false when no version is known or its x.y.z part is empty; otherwise the build type
     * picks the rule. Example: Production 5.0.3 passes, Rc 5.0 at rc 1 fails, and Beta 5.0.9 fails
     * because beta needs 5.1.0.
     */
    fun supportsSeeMeConfirmations(): Boolean {
        deviceVersion?.let { version ->
            if (version.xyz().isEmpty()) {
                return false
            }
            // x.y.z are compared as numbers, part by part, so "10.0.0" is at least "5.0.0".
            return (deviceVersion?.type?.let {
                when (it) {
                    is DeviceVersion.VersionType.Production -> {
                        version.atLeast("5.0.0")
                    }
                    is DeviceVersion.VersionType.Rc -> {
                        // 5.0 release candidates qualify from rc 2 on
                        (version.x == 5 && version.y == 0 && it.v >= 2) || version.atLeast("5.1.0")
                    }
                    is DeviceVersion.VersionType.Beta -> {
                        version.atLeast("5.1.0")
                    }
                    is DeviceVersion.VersionType.Development -> {
                        // Development builds need both the version floor and a build value at or
                        // above the given string, that one compared as text.
                        version.atLeast("5.1.0") && it.v >= "202105191623"
                    }
                }
            } ?: false)
        }
        return false
    }

    /**
     * Applies the same version rules as supportsSeeMeConfirmations, case for case, so both give
     * the same answer for any version.
     */
    fun supportsGoSync(): Boolean {
        deviceVersion?.let { version ->
            if (version.xyz().isEmpty()) {
                return false
            }
            return (deviceVersion?.type?.let {
                when (it) {
                    is DeviceVersion.VersionType.Production -> {
                        version.atLeast("5.0.0")
                    }
                    is DeviceVersion.VersionType.Rc -> {
                        // 5.0 release candidates qualify from rc 2 on
                        (version.x == 5 && version.y == 0 && it.v >= 2) || version.atLeast("5.1.0")
                    }
                    is DeviceVersion.VersionType.Beta -> {
                        version.atLeast("5.1.0")
                    }
                    is DeviceVersion.VersionType.Development -> {
                        version.atLeast("5.1.0") && it.v >= "202105191623"
                    }
                }
            } ?: false)
        }

        return false
    }

    /**
     * compareValuesBy compares x first and only looks at y, then z, on a tie. Example: 5.1.0
     * against "5.0.0" ties on x, then 1 > 0 on y gives true; 4.9.9 stops at 4 < 5 and gives false.
     */
    private fun DeviceVersion.atLeast(version: String): Boolean =
        DeviceVersion(version).let { compareValuesBy(this, it, { v -> v.x }, { v -> v.y }, { v -> v.z }) >= 0 }

    override fun getGattCallback(): BleManagerGattCallback = object : BleManagerGattCallback() {
        // Looks up the sync service and stores its three file transfer characteristics. The result
        // is true only if the service and all three characteristics exist; on false the library
        // treats the device as unsupported.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean =
            gatt.getService(TWONAV_SYNC_SERVICE_UUID)?.let { service ->

                logger.d(
                    TAG,
                    "Service ${service.toString()}" +
                            " : ${service.uuid} & #characteristics: ${service.characteristics.size}"
                )

                fileTransferDataCharacteristic =
                    service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_DATA_CHARACTERISTIC_UUID)
                fileTransferWriteCharacteristic =
                    service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_WRITE_CHARACTERISTIC_UUID)
                fileTransferControlCharacteristic =
                    service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_CONTROL_CHARACTERISTIC_UUID)

                (fileTransferDataCharacteristic != null && fileTransferWriteCharacteristic != null && fileTransferControlCharacteristic != null).also {
                    logger.i(TAG, "isRequiredServiceSupported(gatt: BluetoothGatt) validations result -> $it")
                }
            } ?: false

        // The device information service is optional. When it or its version characteristic is
        // missing, this returns false and twonavVersionCharacteristic stays null.
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            super.isOptionalServiceSupported(gatt)

            return gatt.getService(DEVICE_INFORMATION_SERVICE_ID)?.let { service ->
                logger.d(
                    TAG,
                    "Service ${service.toString()}" +
                            " : ${service.uuid} & #characteristics: ${service.characteristics.size}"
                )

                twonavVersionCharacteristic =
                    service.getCharacteristic(TWONAV_SOFTWARE_VERSION_CHARACTERISTIC_UUID)
                (twonavVersionCharacteristic != null)
            } ?: false
        }


        override fun initialize() {
            // The atomic queue runs these requests in order with no other request between them, so
            // both notification subscriptions are made before the version is read.
            beginAtomicRequestQueue()
                .add(enableNotifications(fileTransferDataCharacteristic))
                .add(enableNotifications(fileTransferControlCharacteristic))


                .add(readCharacteristic(twonavVersionCharacteristic).with { _, data ->
                    when {
                        // An empty read is logged as unknown firmware and leaves deviceVersion
                        // unchanged.
                        data.size() > 0 -> {
                            setVersion(data.getStringValue(0))
                        }
                        else -> {
                            logger.w(TAG, "Device Firmware Version couldn't be retrieved.")
                            logger.d("firmware", "<unknown>")
                        }
                    }
                })
                .done {
                    logger.i(TAG, "Target initialized")
                }
                .enqueue()

            // Control notifications go to processNotify and data notifications to processSend; a
            // notification whose value is null is dropped.
            setNotificationCallback(fileTransferControlCharacteristic)
                .with { _, data ->
                    logger.d(TAG, "Control: $data")
                    data.value?.let { dataArray ->
                        fileReceiver.processNotify(dataArray.asUByteArray())
                    }
                }

            // Both handlers feed the same FileReceiver instance, so control and data packets share
            // its state.
            setNotificationCallback(fileTransferDataCharacteristic)
                .with { _, data ->
                    data.value?.let { dataArray ->
                        fileReceiver.processSend(dataArray.asUByteArray())
                    }
                }
        }

        override fun onServerReady(server: BluetoothGattServer) {
            super.onServerReady(server)
            logger.d(TAG, "onServerReady() - started")
        }

        // Clears every characteristic and the parsed version so stale references are not reused,
        // and both support checks return false until the next discovery and version read.
        override fun onServicesInvalidated() {
            fileTransferDataCharacteristic = null
            fileTransferControlCharacteristic = null
            fileTransferWriteCharacteristic = null
            twonavVersionCharacteristic = null
            deviceVersion = null
        }

        // A null or blank string keeps the current deviceVersion; only a non-blank string replaces
        // it.
        private fun setVersion(version: String?) {
            when {
                version == null || version.isBlank() -> {
                    logger.w(TAG, "Device Firmware Version couldn't be retrieved.")
                    logger.d("firmware", "<unknown>")
                }
                else -> {
                    this@TwonavDeviceBLEManager.deviceVersion = DeviceVersion(version)

                    this@TwonavDeviceBLEManager.deviceVersion?.let {
                        logger.i(
                            TAG,
                            "Device Firmware Version: ${it.description()}"
                        )
                        logger.d(TAG, it.description())
                    } ?: run {
                        logger.w(
                            TAG,
                            "Device Firmware Version couldn't be parsed: $version"
                        )
                        logger.d(TAG, "<unknown>")
                    }
                }
            }
        }

    }

    fun unbond(onFinish: (success: Boolean) -> Unit) {
        // The bond removal is queued before the disconnect: a link that drops empties the queue,
        // and removing the bond drops the link. onFinish is called exactly once, with true on done
        // and false on fail.
        removeBond()
            .done { device ->
                onFinish(true)

                // The log line comes after onFinish, so the caller's callback runs first.
                logger.i(
                    TAG,
                    "Ble manager has unbonded the device " +
                            "${device.name} with address: ${device.address}"
                )
            }
            .fail { device, similarStatus ->
                onFinish(false)

                logger.i(
                    TAG,
                    "Ble manager was unable to unbond the device " +
                            "${device.name} with address: ${device.address}"
                )
            }
            .enqueue()
        disconnect().enqueue()
    }
}
