// Stand-in for the GPS device the app links to over Bluetooth LE (e.g. "Trail 2+ (B)"): advertising, pairing, its GATT services, its link back to the phone's GATT server, its side of file transfer and notifications.
@file:OptIn(ExperimentalUnsignedTypes::class)

package standin.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.zalrivex.ble.packets.DataTransferClient
import com.zalrivex.ble.packets.FileReceiver
import com.zalrivex.ble.packets.FileReceiverDataSender
import com.zalrivex.ble.packets.FileReceiverListener
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.ble.packets.FileSenderDataSender
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGattServer

/**
 * The device, in range of the phone from construction: its scan result is placed on the phone's
 * LE scanner, so turn the phone's Bluetooth on first. A [bonded] device is already paired with the
 * phone; otherwise it pairs with the first phone that connects to it. Every callback the phone
 * gets from it is posted on the main looper: idle it.
 *
 * As the device does, it answers the phone's GATT client links with the file-transfer service
 * (DATA, CONTROL, FILE_TRANSFER_WRITE), 0x180A/0x2A28 [firmware] and 0x1800/0x2A00 [name]; once a
 * link subscribed to CONTROL it connects to the phone's GATT server and sets the link's MTU to
 * [mtu]. Files go both ways with the project's FileSender and FileReceiver on its side.
 */
class DeviceStandIn(
    private val context: Context,
    val name: String = "Trail 2+ (B)",
    val firmware: String = "5.1.0",
    bonded: Boolean = false,
    val address: String = "D0:5F:B8:42:17:0C",
    val mtu: Int = 247
) {
    /** A file the phone sent, as sent ([wireName], ".raw" for zlib) and as meant ([name], [bytes]). */
    class Received(val wireName: String, val wireBytes: ByteArray) {
        val name = wireName.removeSuffix(".raw")
        val bytes: ByteArray by lazy { if (wireName.endsWith(".raw")) InflaterInputStream(wireBytes.inputStream()).readBytes() else wireBytes }
    }

    /** A notification packet: [flags] 1 posted, with attributes 0 package, 1 title, 2 text, 3 time; 2 removed. */
    class Notification(val bytes: ByteArray) {
        val flags = bytes[1].toInt()
        val id: Int = ByteBuffer.wrap(bytes, 2, 4).order(ByteOrder.LITTLE_ENDIAN).int
        val attributes: Map<Int, String> = buildMap {
            var i = 6
            while (i + 3 <= bytes.size) {
                val length = (bytes[i + 1].toInt() and 0xFF) or ((bytes[i + 2].toInt() and 0xFF) shl 8)
                put(bytes[i].toInt(), String(bytes, i + 3, length))
                i += 3 + length
            }
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    val device: BluetoothDevice = adapter.getRemoteDevice(address)

    /** The phone's GATT client links to the device, oldest first, and those waiting for it to come in range. */
    private val links = CopyOnWriteArrayList<BluetoothGatt>()
    private val waiting = CopyOnWriteArrayList<BluetoothGatt>()

    /** The phone's GATT server the device is connected to. */
    @Volatile
    private var server: BluetoothGattServer? = null
    private var requestId = 0

    private val filesReceived = CopyOnWriteArrayList<Received>()
    private val notificationsReceived = CopyOnWriteArrayList<Notification>()
    val received: List<Received> get() = filesReceived.toList()
    val notifications: List<Notification> get() = notificationsReceived.toList()

    /** Whether the device pairs with a phone that connects unbonded; pairing or a removed bond ends it. */
    private var pairable = !bonded

    /** Out of range, every link is lost and connection attempts wait until it is back. */
    var inRange = true
        set(value) {
            field = value
            if (value) waiting.toList().also { waiting.clear() }.forEach(::accept) else drop(GATT_CONN_TIMEOUT)
        }

    /** Some phone link is connected. */
    val isConnected: Boolean get() = links.any(::connected)

    /** Files can go both ways: the phone subscribed on one link, the device is on its server, and a second link found the services. */
    val linked: Boolean get() = phoneLink() != null && connectedServer() != null && links.count { connected(it) && extractShadow<StandInGattShadow>(it).discovered } >= 2

    private val sender = FileSender(object : FileSenderDataSender {
        override fun notifyData(data: UByteArray, sender: FileSender, completion: () -> Unit) = notifyPhone(CONTROL, data, completion)
        override fun sendData(data: UByteArray, sender: FileSender, completion: () -> Unit) = notifyPhone(DATA, data, completion)
    })

    private val receiver = FileReceiver(object : FileReceiverDataSender {
        override fun notifyData(data: UByteArray, receiver: FileReceiver, completion: () -> Unit) {
            main.post { writeToPhone(data.asByteArray()); completion() }
        }
    }, object : FileReceiverListener {
        override fun willStartTransfer(filename: String, receiver: FileReceiver) = Unit
        override fun didIncreaseProgress(progress: Double, receiver: FileReceiver) = Unit
        override fun didComplete(data: UByteArray, filename: String, receiver: FileReceiver) {
            filesReceived += Received(filename, data.asByteArray())
        }
        override fun didFail(error: DataTransferClient.Error, buffer: UByteArray, receiver: FileReceiver) = Unit
        override fun serverDidCancel(receiver: FileReceiver) = Unit
    })

    init {
        val shadow = extractShadow<Any>(device) as? StandInDeviceShadow ?: error(SHADOWS_NEEDED)
        shadow.standIn = this
        shadow.setName(name)
        shadow.setGattConnectionInterceptor(::onLink)
        if (bonded) setBond(BluetoothDevice.BOND_BONDED, broadcast = false)
        val scanner = checkNotNull(adapter.bluetoothLeScanner) { "Turn the phone's Bluetooth on before placing the device" }
        shadowOf(scanner).addScanResult(ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos()))
    }

    /**
     * Sends a file to the phone over the link that subscribed to CONTROL: [compress] sends it zlib'd
     * as "[name].raw". [done] gets the outcome from the phone's acknowledgements.
     */
    fun sendFile(name: String, bytes: ByteArray, compress: Boolean = false, done: (FileSender.TransferError) -> Unit = {}) {
        checkNotNull(phoneLink()) { "No phone link has subscribed to the device" }
        val data = if (compress) ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(bytes) } }.toByteArray() else bytes
        sender.start(data.asUByteArray(), if (compress) "$name.raw" else name, (mtu - 5).toUInt(), {}, done)
    }

    /** The device ends every link (remote user terminated) and stays in range. */
    fun disconnect() = drop(GATT_CONN_TERMINATE_PEER_USER)

    private fun onLink(gatt: BluetoothGatt) {
        val shadow = extractShadow<Any>(gatt) as? StandInGattShadow ?: error(SHADOWS_NEEDED)
        shadow.standIn = this
        database().onEach(shadow::addDiscoverableService).flatMap { it.characteristics }
            .filter { it.properties and PROPERTY_NOTIFY != 0 }.forEach(shadow::allowCharacteristicNotification)
        links += gatt
        connectionRequested(gatt)
    }

    /** The phone asks to connect a link, new or (autoConnect) again. */
    internal fun connectionRequested(gatt: BluetoothGatt) {
        main.post { if (inRange) accept(gatt) else waiting += gatt }
    }

    /** Answers a connection: an unknown phone only while pairable, and then the device asks it to pair. */
    private fun accept(gatt: BluetoothGatt) {
        val bonded = device.bondState == BluetoothDevice.BOND_BONDED
        if (extractShadow<StandInGattShadow>(gatt).isClosed || !bonded && !pairable) return
        shadowOf(gatt).notifyConnection(address)
        if (!bonded) {
            pairable = false
            main.post { setBond(BluetoothDevice.BOND_BONDING); setBond(BluetoothDevice.BOND_BONDED) }
        }
        connectedServer()?.let { main.post { extractShadow<ShadowBluetoothGattServer>(it).gattServerCallback.onMtuChanged(device, mtu) } }
    }

    private fun drop(status: Int) {
        sender.cancel()
        links.filter(::connected).forEach { gatt ->
            val shadow = shadowOf(gatt)
            val callback = shadow.gattCallback
            shadow.setGattCallback(null)
            shadow.notifyDisconnection(address)
            shadow.setGattCallback(callback)
            callback.onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED)
        }
        connectedServer()?.let { extractShadow<ShadowBluetoothGattServer>(it).notifyDisconnection(device) }
        server = null
    }

    private fun setBond(state: Int, broadcast: Boolean = true) {
        val previous = device.bondState
        extractShadow<ShadowBluetoothDevice>(device).setBondState(state)
        val bondedDevices = adapter.bondedDevices.orEmpty().filter { it != device }.toMutableSet()
        if (state == BluetoothDevice.BOND_BONDED) bondedDevices += device
        shadowOf(adapter).setBondedDevices(bondedDevices)
        if (broadcast) {
            context.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous))
        }
    }

    /** The phone removes the bond: the system forgets it and the device ends its links. */
    internal fun removeBond(): Boolean {
        if (device.bondState != BluetoothDevice.BOND_BONDED) return false
        main.post { setBond(BluetoothDevice.BOND_NONE); drop(GATT_CONN_TERMINATE_LOCAL_HOST) }
        return true
    }

    /** The phone wrote on a link: FILE_TRANSFER_WRITE carries its acknowledgements of the device's file. */
    internal fun written(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        if (characteristic.uuid == FILE_TRANSFER_WRITE) main.post { sender.processNotify(value.asUByteArray()) }
    }

    /** The phone subscribed on a link: to CONTROL, and the device connects to the phone's GATT server. */
    internal fun subscribed(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, value: ByteArray) {
        if (descriptor.characteristic === control(gatt) && value[0].toInt() == 1) main.post { connectToPhoneServer() }
    }

    /** The phone's server notified the device: a file's header or data, or a phone notification. */
    internal fun notified(server: BluetoothGattServer, characteristic: BluetoothGattCharacteristic, value: ByteArray): Int {
        if (server !== connectedServer()) return BluetoothStatusCodes.ERROR_DEVICE_NOT_CONNECTED
        val bytes = value.copyOf()
        main.post {
            extractShadow<ShadowBluetoothGattServer>(server).gattServerCallback.onNotificationSent(device, BluetoothGatt.GATT_SUCCESS)
            when (characteristic.uuid) {
                CONTROL -> receiver.processNotify(bytes.asUByteArray())
                DATA -> receiver.processSend(bytes.asUByteArray())
                NOTIFICATION -> notificationsReceived += Notification(bytes)
            }
        }
        return BluetoothStatusCodes.SUCCESS
    }

    private fun connectToPhoneServer() {
        val newest = StandInGattServerShadow.newest() ?: return
        if (newest === connectedServer()) return
        server = newest
        extractShadow<ShadowBluetoothGattServer>(newest).notifyConnection(device)
    }

    private fun connectedServer() = server?.takeIf { !extractShadow<ShadowBluetoothGattServer>(it).isClosed }

    private fun connected(gatt: BluetoothGatt) = shadowOf(gatt).let { it.isConnected && !it.isClosed }

    private fun control(gatt: BluetoothGatt) = gatt.getService(SERVICE)?.getCharacteristic(CONTROL)

    /** The newest connected link that subscribed to CONTROL. */
    private fun phoneLink() = links.lastOrNull { gatt ->
        connected(gatt) && control(gatt)?.getDescriptor(CCCD)?.value?.firstOrNull()?.toInt() == 1
    }

    private fun notifyPhone(uuid: UUID, data: UByteArray, completion: () -> Unit) {
        val bytes = data.asByteArray().copyOf()
        main.post {
            val gatt = phoneLink() ?: return@post
            val characteristic = gatt.getService(SERVICE).getCharacteristic(uuid)
            characteristic.value = bytes
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, bytes)
            completion()
        }
    }

    private fun writeToPhone(bytes: ByteArray) {
        val server = connectedServer() ?: return
        val characteristic = server.getService(SERVICE)?.getCharacteristic(FILE_TRANSFER_WRITE) ?: return
        extractShadow<ShadowBluetoothGattServer>(server).notifyOnCharacteristicWriteRequest(device, requestId++, characteristic, false, true, 0, bytes)
    }

    /** The device's GATT database, built anew for each link as the phone's stack would see it. */
    private fun database(): List<BluetoothGattService> {
        fun characteristic(uuid: UUID, properties: Int, value: ByteArray? = null) =
            BluetoothGattCharacteristic(uuid, properties, PERMISSION_READ or PERMISSION_WRITE).also { c ->
                if (properties and PROPERTY_NOTIFY != 0) c.addDescriptor(BluetoothGattDescriptor(CCCD, PERMISSION_READ or PERMISSION_WRITE))
                value?.let { c.value = it }
            }
        fun service(uuid: UUID, vararg characteristics: BluetoothGattCharacteristic) =
            BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).also { s -> characteristics.forEach { s.addCharacteristic(it) } }
        return listOf(
            service(SERVICE, characteristic(DATA, PROPERTY_NOTIFY), characteristic(CONTROL, PROPERTY_NOTIFY), characteristic(FILE_TRANSFER_WRITE, PROPERTY_WRITE)),
            service(sig(0x180A), characteristic(sig(0x2A28), PROPERTY_READ, firmware.toByteArray())),
            service(sig(0x1800), characteristic(sig(0x2A00), PROPERTY_READ, name.toByteArray()))
        )
    }

    private companion object {
        val SERVICE: UUID = UUID.fromString("a3ef4942-c8fc-11e5-a837-0800200c9a66")
        val DATA: UUID = UUID.fromString("3cf4d6f3-3fae-4fe3-846c-5b5b1286ac0c")
        val CONTROL: UUID = UUID.fromString("c8e803c8-8938-410a-a8da-0df875c619b6")
        val FILE_TRANSFER_WRITE: UUID = UUID.fromString("61e63c0f-3f4e-42b4-afac-70175d919543")
        val NOTIFICATION: UUID = UUID.fromString("46df2ad2-c827-47ae-9932-b64c3da77adc")
        val CCCD: UUID = sig(0x2902)
        const val GATT_CONN_TIMEOUT = 0x08
        const val GATT_CONN_TERMINATE_PEER_USER = 0x13
        const val GATT_CONN_TERMINATE_LOCAL_HOST = 0x16
        const val SHADOWS_NEEDED = "DeviceStandIn needs @Config(shadows = [StandInDeviceShadow::class, StandInGattShadow::class, StandInGattServerShadow::class])"

        fun sig(short: Int): UUID = UUID.fromString("%08x-0000-1000-8000-00805f9b34fb".format(short))
    }
}
