// Stand-in for the phone's Bluetooth stack where Robolectric's shadows stop short: bond removal, GATT client writes and reconnects, GATT server notifications.
package standin.device

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothStatusCodes
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothGattServer

/*
 * Tests that use DeviceStandIn name these three in @Config(shadows = [...]). Each passes on to
 * Robolectric's own shadow and tells the stand-in what the device would see on the air.
 */

/** Removing the bond: the system drops it and broadcasts BOND_NONE (ShadowBluetoothDevice only clears a flag). */
@Implements(BluetoothDevice::class)
class StandInDeviceShadow : ShadowBluetoothDevice() {
    internal var standIn: DeviceStandIn? = null

    @Implementation
    override fun removeBond(): Boolean = standIn?.removeBond() ?: super.removeBond()
}

/**
 * One GATT client link from the phone to the device. Writes reach the device with every value
 * (the plain shadow keeps only the last); a disconnect is reported later, as the stack does; a
 * reconnect (autoConnect) waits for the device instead of succeeding at once.
 */
@Implements(BluetoothGatt::class)
class StandInGattShadow : ShadowBluetoothGatt() {
    @field:RealObject
    private lateinit var gatt: BluetoothGatt
    internal var standIn: DeviceStandIn? = null
    internal var discovered = false

    @Implementation
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        val value = characteristic.value?.copyOf()
        return super.writeCharacteristic(characteristic).also { if (it && value != null) standIn?.written(characteristic, value) }
    }

    @Implementation
    override fun writeDescriptor(descriptor: BluetoothGattDescriptor): Boolean {
        val value = descriptor.value?.copyOf()
        return super.writeDescriptor(descriptor).also { if (it && value != null) standIn?.subscribed(gatt, descriptor, value) }
    }

    @Implementation
    override fun discoverServices(): Boolean {
        discovered = true
        return super.discoverServices()
    }

    @Implementation
    override fun connect(): Boolean = standIn?.let { it.connectionRequested(gatt); true } ?: super.connect()

    @Implementation
    override fun disconnect() {
        if (standIn == null) super.disconnect() else Handler(Looper.getMainLooper()).post { super.disconnect() }
    }
}

/**
 * The phone's GATT server: remembered when opened so the device can connect to it, each service
 * reported added, and notifications handed to the device (the framework refuses them for a server
 * the shadow never registered).
 */
@Implements(BluetoothGattServer::class)
class StandInGattServerShadow : ShadowBluetoothGattServer() {
    @field:RealObject
    private lateinit var server: BluetoothGattServer

    override fun setGattServerCallback(callback: BluetoothGattServerCallback) {
        super.setGattServerCallback(callback)
        val app = RuntimeEnvironment.getApplication()
        synchronized(opened) { opened.removeAll { it.first !== app }; opened += app to server }
    }

    @Implementation
    override fun addService(service: BluetoothGattService): Boolean = super.addService(service).also {
        Handler(Looper.getMainLooper()).post { gattServerCallback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, service) }
    }

    @Implementation(minSdk = 33)
    fun notifyCharacteristicChanged(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray): Int =
        (extractShadow<Any>(device) as? StandInDeviceShadow)?.standIn?.notified(server, characteristic, value)
            ?: BluetoothStatusCodes.ERROR_DEVICE_NOT_CONNECTED

    companion object {
        private val opened = mutableListOf<Pair<Application, BluetoothGattServer>>()

        /** The server this test's app opened last and has not closed. */
        internal fun newest(): BluetoothGattServer? = synchronized(opened) {
            opened.lastOrNull { (app, server) -> app === RuntimeEnvironment.getApplication() && !extractShadow<ShadowBluetoothGattServer>(server).isClosed }?.second
        }
    }
}

internal fun <T> extractShadow(instance: Any): T = org.robolectric.shadow.api.Shadow.extract(instance)
