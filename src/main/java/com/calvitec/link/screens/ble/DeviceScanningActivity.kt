/*
 * Finds nearby Bluetooth devices, lists them, and on a tap asks for a connection and waits for the
 * system to report the device as bonded. Control runs from onStart or pull-to-refresh through the
 * permission check, then onActionStartSearching, which checks the GPS provider, then search, which
 * streams results into the list adapter. The enable-Bluetooth and permission prompts come back
 * through onActivityResult and onRequestPermissionsResult, which call search or
 * onActionStartSearching again. broadcastReceiver and isListening track the single bond-state
 * receiver. The click handler, the receiver itself and onDestroy all unregister it. A bonded
 * device is saved through the view model, and the activity finishes with RESULT_OK.
 */
package com.calvitec.link.screens.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.calvitec.link.R
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.helpers.ui.createDialog
import com.calvitec.link.main.helpers.ui.message
import com.calvitec.link.main.helpers.ui.negativeButton
import com.calvitec.link.main.helpers.ui.positiveButton
import com.calvitec.link.main.helpers.ui.title
import com.calvitec.link.main.navigation.NavigatorActivity
import com.google.android.material.snackbar.Snackbar
import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.model.Device

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import logger.Logger

class DeviceScanningActivity : NavigatorActivity() {

    /**
     * Tag shared by logger calls and the receiver's Log.d output, taken from the runtime class
     * name.
     */
    val TAG = this.javaClass.simpleName

    @Inject lateinit var bleManager: BLEScanManager
    @Inject lateinit var bluetoothManager: BluetoothManager
    @Inject lateinit var logger: Logger
    @Inject lateinit var analytics: TwoNavAnalytics

    /**
     * Built on first access, which in this class happens only in the bond receiver after a device
     * is paired.
     */
    private val viewModel: DeviceScanningViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DeviceScanningViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_scanning)

        val adapters = DeviceAdapter { clickedDevice ->
            logger.d(TAG, "Click captured for device ${clickedDevice.name} with address ${clickedDevice.address}")
            // Only one bond receiver is registered at a time. A later click replaces the receiver
            // of an earlier one, whose pairing may have been cancelled, failed or never started.
            if (isListening) {
                try {
                    // Throws if the receiver is no longer registered, for example after the bonded
                    // path already unregistered it, so the error is swallowed.
                    unregisterReceiver(broadcastReceiver)
                } catch (e: Exception) {}
                isListening = false
            }
            // Always true at this point, because the block above resets isListening, so every
            // click registers a fresh receiver.
            if (!isListening) {
                // Creating the receiver sets isListening to true in its init block, before it is
                // registered.
                broadcastReceiver = BondingStateBroadcastReceiver(clickedDevice.address)
                val intentFilter = IntentFilter()
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                registerReceiver(broadcastReceiver, intentFilter)

                // The scan is stopped before the connect request, so list updates no longer arrive
                // while pairing runs.
                bleManager.stopSearching()
                logger.d(TAG, "sending broadcast to connect the device")
                // The activity does not connect by itself. It sends this action with the device as
                // EXTRA_DEVICE and learns the outcome only from the bond-state receiver.
                localBroadcastManager.sendBroadcast(Intent("com.zalrivex.ble.ACTION_CONNECT_DEVICE")
                    .apply { putExtra(BluetoothDevice.EXTRA_DEVICE, clickedDevice) })
            }
        }

        findViewById<RecyclerView>(R.id.device_list).adapter = adapters


        findViewById<TextView>(R.id.tv_not_now).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Re-parses the layout text as HTML so that markup in the string resource is rendered
        // rather than shown as tags.
        findViewById<TextView>(R.id.textView4).text =
            Html.fromHtml(findViewById<TextView>(R.id.textView4).text.toString())
        // A refresh reruns the full chain of permission check, location check and search, not just
        // the scan.
        findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).setOnRefreshListener {
            requestForLocationPermissionAndStartSearching()
        }
    }

    /**
     * If Bluetooth is off, this only starts the enable prompt and returns. Scanning resumes when
     * onActivityResult gets RESULT_OK. Runs in a coroutine because collecting the flow suspends.
     */
    internal suspend fun search() {
        if (!bleManager.checkForBluetooh()) {
            requestBluetooth()
            return
        }

        // Collection stops after 20 emissions. The catch operator logs the error and ends the flow
        // without rethrowing, so the caller's coroutine finishes normally.
        val flow = bleManager.searchDevices()
            .take(20)
            .catch {
                logger.e(TAG, it.message.toString())
            }

        flow.collect {
            // Each emission replaces the adapter's whole list instead of adding to it.
            findViewById<RecyclerView>(R.id.device_list).apply {
                (adapter as DeviceAdapter).data = it
            }
            // Cleared on every emission. If the flow ends without emitting, the refresh indicator
            // is not reset here.
            findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing = false
        }

    }

    // Asks for the permissions scanning needs on this Android version, then starts searching
    private fun requestForLocationPermissionAndStartSearching() {
        // From Android 12 on, only BLUETOOTH_CONNECT is checked, but the request below asks for
        // both CONNECT and SCAN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                onActionStartSearching()
            else {
                createDialog {
                    title {
                        getString(R.string.ls_device_pairing_location_required_title)
                    }
                    message {
                        getString(R.string.ls_device_pairing_location_required_msg)
                    }
                    positiveButton {
                        text { getString(R.string.ls_generic_accept) }
                        action {
                            // The answer arrives in onRequestPermissionsResult under
                            // PERMISSIONS_REQUEST_CODE.
                            requestPermissions(
                                arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN),
                                PERMISSIONS_REQUEST_CODE
                            )
                        }
                    }

                    negativeButton {
                        text { getString(R.string.ls_generic_cancel) }
                        // Cancelling starts no search. It only stops any scan already running.
                        action { bleManager.stopSearching() }
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 to 11, scan results need fine location permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                onActionStartSearching()
            else {
                createDialog {
                    title {
                        getString(R.string.ls_device_pairing_location_required_title)
                    }
                    message {
                        getString(R.string.ls_device_pairing_location_required_msg)
                    }
                    positiveButton {
                        text { getString(R.string.ls_generic_accept) }
                        action {
                            requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                PERMISSIONS_REQUEST_CODE
                            )
                        }
                    }

                    negativeButton {
                        text { getString(R.string.ls_generic_cancel) }
                        action { bleManager.stopSearching() }
                    }
                }
            }
        } else {
            // Below Android 6, permissions are granted at install, so searching starts right away.
            onActionStartSearching()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // Only the first result is read. On Android 12 that is BLUETOOTH_CONNECT, so a
                // granted CONNECT with a denied SCAN still starts the search. Empty results, as
                // from an interrupted request, start nothing.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    onActionStartSearching()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Launched in a coroutine because search is a suspend function. Request codes other than
        // REQUEST_ENABLE_BT are ignored.
        launch {
            when (requestCode) {
                REQUEST_ENABLE_BT -> {
                    when (resultCode) {
                        Activity.RESULT_CANCELED -> {
                            // On a refusal, the snackbar's Enable action simply asks again through
                            // requestBluetooth.
                            Snackbar.make(findViewById<CoordinatorLayout>(R.id.container), "Bluetooth need to be enabled", Snackbar.LENGTH_LONG).apply {
                                setAction("Enable") {
                                    requestBluetooth()
                                }
                                show()
                            }
                        }
                        Activity.RESULT_OK -> { search() }
                    }
                }
            }
        }
    }

    /**
     * From Android 12 on, without the connect permission this does nothing, and no enable prompt
     * appears.
     */
    internal fun requestBluetooth() {
        // From Android 12 on, enabling Bluetooth needs the connect permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The user's answer comes back to onActivityResult with REQUEST_ENABLE_BT.
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also { enableBtIntent ->
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            }
        }
    }

    /**
     * Starts the sync service if it is not already running, then requires the GPS provider before
     * scanning.
     */
    private fun onActionStartSearching() {
        if(!TwoNavSyncService.isRunning(this)) {
            try {
                startService(Intent(this, TwoNavSyncService::class.java))
            } catch (e: IllegalStateException) {
                // The service may not be startable while the app is in the background
            }
        }

        launch {
            val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider counts. If it is off, the dialog opens location settings, and
            // returning from that screen runs onStart, which starts the whole chain again.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                search()
            } else {
                createDialog {
                    title {
                        getString(R.string.ls_device_pairin_gps_dialog_title)
                    }
                    message {
                        getString(R.string.ls_device_pairin_gps_dialog_message)
                    }
                    positiveButton {
                        text { getString(R.string.ls_generic_accept) }
                        action { startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                    }

                    // Cancel only dismisses the dialog, and no search runs.
                    negativeButton {
                        text { getString(R.string.ls_generic_cancel) }
                    }
                }
            }
        }
    }

    /**
     * Runs each time the activity becomes visible again, so every return from another screen
     * starts a new permission check and search.
     */
    override fun onStart() {
        super.onStart()
        requestForLocationPermissionAndStartSearching()
    }

    /**
     * Stays uninitialised until the first device click. Unregistering it earlier throws, which the
     * surrounding catch blocks absorb.
     */
    lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * True from the time a receiver is built until the bonded path or a new click resets it.
     */
    private var isListening = false

    override fun onDestroy() {
        try {
            // Both calls share one try, so if stopSearching throws, the receiver is not
            // unregistered.
            bleManager.stopSearching()
            unregisterReceiver(broadcastReceiver)
        } catch (ignored: Exception) {
            // Nothing to worry about, we just don't want to die here
        }
        super.onDestroy()
    }

    /**
     * An inner class, so it can reach the activity's isListening, analytics, viewModel and
     * coroutine launch.
     */
    inner class BondingStateBroadcastReceiver(private val deviceAddress: String) : BroadcastReceiver() {

        init {
            isListening = true
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)!!
                // Defaults to -1 when the extra is missing. Apart from the bonded check, the
                // values are only logged.
                val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                val previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)

                Log.d(
                    TAG,
                    "Bond state changed for: ${device.address} new state: $bondState previous: $previousBondState"
                )

                // The bond broadcast fires for every device, so it is matched on address. BONDING
                // and NONE changes are only logged, and a failed pairing leaves the receiver
                // registered until the next click or onDestroy.
                if (bondState == BluetoothDevice.BOND_BONDED && device.address == deviceAddress) {
                    val pairedDevice = Device(
                        device.name,
                        device.address
                    )
                    analytics.devicePairedStatus = true
                    analytics.devicePairedType = pairedDevice.description
                    // saveDevice is awaited before the receiver is unregistered and the activity
                    // finishes, so the device is stored before the caller sees RESULT_OK.
                    launch {
                        viewModel.saveDevice(pairedDevice)
                        isListening = false

                        try {
                            unregisterReceiver(broadcastReceiver)
                        } catch (e: Exception) {}

                        // Opens the exemption prompt just before finish, so it appears over the
                        // closing activity.
                        displayIgnoreBatteryOptimizationDialog()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Prompts only on Android 6 and later, and only while the app is not already exempt from
     * battery optimisations.
     */
    internal fun displayIgnoreBatteryOptimizationDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val packageName = packageName
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                // The package: URI aims the request at this app's own package.
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * These codes tell apart the enable-Bluetooth result and the permission result in their
         * callbacks.
         */
        const val REQUEST_ENABLE_BT = 1
        const val PERMISSIONS_REQUEST_CODE = 2
    }
}
