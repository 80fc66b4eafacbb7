/*
 * Runs one BLE link in which this device acts as a GATT server and pushes notifications to the
 * connected peer, over a notification channel for formatted intents and a file channel driven by
 * FileSender. sendFile raises the connection priority, optionally compresses the payload and hands
 * it to FileSender with a packet size derived from the MTU. FileSender calls back sendData for
 * data packets and notifyData for control packets. Peer writes on the file-transfer write
 * characteristic are fed back into FileSender.processNotify. The characteristic fields are filled
 * only in onServerReady and cleared in onServicesInvalidated, so every send uses whatever those
 * fields hold at that moment.
 */
package com.zalrivex.ble.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.content.Context
import android.content.Intent

import com.zalrivex.ble.helper.Compress
import com.zalrivex.ble.helper.formattNotification
import com.zalrivex.ble.helper.uuid
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.ble.packets.FileSenderDataSender

import logger.Logger

import no.nordicsemi.android.ble.livedata.ObservableBleManager

class DeviceGattManager(
    context: Context,
    private val logger: Logger
) : ObservableBleManager(context), FileSenderDataSender {

    private val TAG by lazy { DeviceGattManager::class.simpleName.toString() }

    /**
     * Characteristics of the local server's service, cached by onServerReady and reset to null by
     * onServicesInvalidated; a null here is passed as-is to the send requests.
     */
    private var serverNotificationCharacteristic: BluetoothGattCharacteristic? = null
    private var serverFileTransferControlCharacteristic: BluetoothGattCharacteristic? = null
    private var serverFileTransferDataCharacteristic: BluetoothGattCharacteristic? = null
    private var serverFileTransferWriteCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Built on first use, either in sendFile or in the write callback; it reports back through
     * sendData and notifyData of this manager.
     */
    private val fileSender: FileSender by lazy { FileSender(this) }

    private var gattServer: BluetoothGattServer? = null

    /**
     * Subtracted from the negotiated mtu to bound each file packet and notification, e.g. an mtu
     * of 247 gives 242-byte payloads.
     */
    private val MTU_OFFSET = 5

    /**
     * The filename gets a .raw suffix only when compressing, e.g. map.gpx becomes map.gpx.raw, and
     * a null from Compress.compress throws IllegalArgumentException inside the done callback; the
     * transfer itself starts only after the high-priority request completes.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun sendFile(name: String, data: ByteArray, compressData: Boolean = true, progress: (Double) -> Unit, completion: (FileSender.TransferError) -> Unit) {
        requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
            .done { device ->
                val packetSize = (mtu - MTU_OFFSET).toUInt()
                val compressedData = if (compressData) {
                    (Compress.compress(data) ?: throw IllegalArgumentException()).asUByteArray()
                } else {
                    data.asUByteArray()
                }
                val fileName = if (compressData) "$name.raw" else name
                // The packet size is read from mtu at the moment the priority request finishes, so
                // a later MTU change does not resize this transfer.
                fileSender.start(compressedData, fileName, packetSize, progress) { error ->
                    logger.d(TAG, "Completed")
                    completion(error)
                    // Priority goes back to balanced only after completion has been delivered to
                    // the caller.
                    requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED).enqueue()
                }
            }.enqueue()
    }

    override fun getGattCallback(): BleManagerGattCallback = object : BleManagerGattCallback() {
        // Clearing all cached references means later sends target null until onServerReady runs
        // again.
        override fun onServicesInvalidated() {
            logger.e(TAG, "onServicesInvalidated = $TWONAV_SYNC_SERVICE_UUID")
            serverNotificationCharacteristic = null
            serverFileTransferControlCharacteristic = null
            serverFileTransferWriteCharacteristic = null
            serverFileTransferDataCharacteristic = null
            gattServer = null
        }

        // Requires the sync service with its control, data and write characteristics on the remote
        // GATT; the notification characteristic is not checked, and an absent service leaves the
        // result false.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // This functionality should be overriden in order to check that a remote server contains the required services.
            // Returns true if the device supports the required services.
            logger.i(TAG, "TWONAV_SYNC_SERVICE_UUID = $TWONAV_SYNC_SERVICE_UUID")
            val service = gatt.getService(TWONAV_SYNC_SERVICE_UUID)
            var validations = false
            if (service != null) {
                logger.d(
                    TAG,
                    "Service " + service.toString() + " : " + service.uuid.toString() + " & #characteristics: " + service.characteristics.size
                )
                val fileData = service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_DATA_CHARACTERISTIC_UUID)
                val fileTransfer = service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_WRITE_CHARACTERISTIC_UUID)
                validations =
                    service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_CONTROL_CHARACTERISTIC_UUID) != null
                            && fileData != null
                            && fileTransfer != null

                logger.i(TAG, "isRequiredServiceSupported(gatt: BluetoothGatt) validations result -> $validations")
            }
            return validations
        }

        // The safe call turns a missing service into false, so true only when both the service and
        // its characteristic exist.
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // This functionality should be overriden in order to check that a remote server contains the optional services.
            return gatt.getService(0x1800.uuid)?.getCharacteristic(0x2A00.uuid) != null
        }

        // Enables notifications on the notification, data and control characteristics in that
        // order as one atomic queue; the queue is only enqueued here, so "finished" is logged
        // before "Target initialized".
        override fun initialize() {
            super.initialize()
            logger.d(TAG, "initialized() - started - $serverNotificationCharacteristic")
            beginAtomicRequestQueue()
                .add(enableNotifications(serverNotificationCharacteristic))
                .add(enableNotifications(serverFileTransferDataCharacteristic))
                .add(enableNotifications(serverFileTransferControlCharacteristic))
                .done { logger.i(TAG, "Target initialized") }
                .enqueue()
            logger.d(TAG, "initialized() - finished")
        }

        @OptIn(ExperimentalUnsignedTypes::class)
        override fun onServerReady(server: BluetoothGattServer) {
            super.onServerReady(server)
            logger.d(TAG, "onServerReady() - started")
            gattServer = server
            val service = server.getService(TWONAV_SYNC_SERVICE_UUID)
            serverNotificationCharacteristic = service.getCharacteristic(TWONAV_SYNC_NOTIFICATION_CHARACTERISTIC_UUID)
            serverFileTransferControlCharacteristic = service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_CONTROL_CHARACTERISTIC_UUID)
            serverFileTransferDataCharacteristic = service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_DATA_CHARACTERISTIC_UUID)
            serverFileTransferWriteCharacteristic = service.getCharacteristic(TWONAV_SYNC_FILE_TRANSFER_WRITE_CHARACTERISTIC_UUID)
            setWriteCallback(serverFileTransferWriteCharacteristic).with { device, data ->
                logger.d(TAG, "Server filetransfer write:$device - $data")
                data.value?.asUByteArray()?.let {
                    logger. d(TAG, "Write: ${getHex(it.asByteArray())}")
                    fileSender.processNotify(it)
                }
            }
            logger.d(TAG, "onServerReady() - finished")
        }
    }

    /**
     * Sends all library log output to the logger at debug level under one tag; priority is
     * ignored.
     */
    override fun log(priority: Int, message: String) {
        logger.d("Bluetooth", message)
    }

    /**
     * Formats the intent into a payload bounded by mtu minus MTU_OFFSET and queues it on the
     * notification characteristic; the method returns before the done log runs.
     */
    fun sendNotification(intent: Intent) {
        logger.d(TAG, "sending notification: $intent")
        sendNotification(serverNotificationCharacteristic, intent.formattNotification(mtu - MTU_OFFSET))
            .done {
                logger.d(TAG, "notification sent")
            }
            .enqueue()
        logger.d(TAG,"notification enqueue")
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun sendData(data: UByteArray, sender: FileSender, completion: () -> Unit) {
        sendNotification(serverFileTransferDataCharacteristic, data.asByteArray())
            .done {
                logger.d(TAG, "Data: ${getHex(data.asByteArray())}")
                completion()
            }
            .fail { _, _ ->
                completion()
            }
            .enqueue()
    }

    /**
     * Renders bytes as uppercase two-digit hex with no separators, e.g. bytes 0x0A and 0xFF give
     * "0AFF"; an empty array gives an empty string.
     */
    fun getHex(byteArray: ByteArray): String {
        val sb = StringBuilder()
        for (b in byteArray)
            sb.append(String.format("%02X", b))
        return sb.toString()
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun notifyData(data: UByteArray, sender: FileSender, completion: () -> Unit) {
        sendNotification(serverFileTransferControlCharacteristic, data.asByteArray())
            .done {
                logger.d(TAG, "Control: ${getHex(data.asByteArray())}")
                completion()
            }
            .invalid {
                logger.e(TAG,"invalid")
            }
            .fail { device, status ->
                logger.e(TAG,"Error notifyData(): $device - $status")
            }
            .enqueue()
    }
}
