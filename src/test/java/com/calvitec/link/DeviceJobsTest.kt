/*
 * Runs the app under Robolectric with the Bluetooth classes shadowed, so a simulated device can
 * pair, link and trade files and notifications with it while the App rule supplies the host,
 * server and relay. Each test calls start, which enables Bluetooth, places the device, creates and
 * stores a server user and launches to HomeActivity. The test then drives screens through
 * host.waitFor polling, finding views by id or by dialog text. The fragment, view and text helpers
 * move the Home pager to a page before reading it, so calling them changes what is on screen.
 */
package com.calvitec.link

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calvitec.link.main.helpers.ui.DeterminateProgressDialog
import com.calvitec.link.screens.HomePagerAdapter
import com.calvitec.link.screens.ble.DeviceScanningActivity
import com.calvitec.link.screens.dashboard.DashboardFragment
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.settings.SettingsFragment
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity
import com.calvitec.link.screens.tracklist.TrackListFragment
import com.zalrivex.ble.TwoNavNotificationInterceptorService
import com.zalrivex.ble.TwoNavSyncService
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.device.DeviceStandIn
import standin.device.StandInDeviceShadow
import standin.device.StandInGattServerShadow
import standin.device.StandInGattShadow

/** The device's jobs from the app's start: pairing, the link, files both ways, notifications, SeeMe, forgetting. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInDeviceShadow::class, StandInGattShadow::class, StandInGattServerShadow::class])
class DeviceJobsTest {

    /**
     * The rule's before runs ahead of each test and after runs once it ends, so every test gets a
     * fresh relay, server and host.
     */
    @get:Rule
    val app = App()
    /**
     * A getter rather than a stored value: the rule assigns host only in before, after this class
     * is built, so reading it at construction would hit an uninitialised lateinit.
     */
    private val host get() = app.host

    @Test
    fun pairsTheDeviceTappedInScanningAndSettingsShowsIt() {
        // granted = false grants the permissions and then denies them once the device exists, so
        // the scanning screen has to ask for them again.
        val device = start(bonded = false, granted = false)
        // A second nearby device under another name; the checks below expect the scan list to hold
        // one row only, the start device's.
        DeviceStandIn(host.app, name = "Headset 3", address = "00:1A:7D:DA:71:13")
        val asked = mutableListOf<String>()
        // Records every permission the app requests and grants each one, so the test can later
        // check that both Bluetooth permissions were asked for.
        host.allow = { asked += it; true }
        view<SettingsFragment>(R.id.settings, R.id.button_add_device).performClick()
        host.waitFor("device scanning") { host.activity is DeviceScanningActivity }
        // The scanning screen shows a dialog that must be accepted before scanning; click waits
        // for that dialog itself.
        click(R.string.ls_generic_accept)
        val list = host.activity.findViewById<RecyclerView>(R.id.device_list)
        // Rows arrive as scan results come in; a view holder at position 0 means the row is laid
        // out, not just counted by the adapter.
        host.waitFor("the device listed") { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(asked.containsAll(listOf(BLUETOOTH_CONNECT, BLUETOOTH_SCAN)))
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(device.name, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_device_name).text)

        // Tapping the row bonds the device and returns to Home; the bond state is read only once
        // Home is back.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.waitFor("back on Home") { host.activity is HomeActivity }
        assertEquals(BluetoothDevice.BOND_BONDED, device.device.bondState)
        // Settings fills in the device name later, so it is polled; the visible forget link then
        // confirms the paired layout.
        host.waitFor("Settings showing the device") { text<SettingsFragment>(R.id.settings, R.id.tv_device_name) == device.name }
        assertEquals(View.VISIBLE, view<SettingsFragment>(R.id.settings, R.id.tv_forget_device).visibility)
    }

    @Test
    fun theServiceKeepsTheLinkAndTheScreensShowItsState() {
        // The device starts out of range, so the app keeps trying to connect and the first status
        // must be "Connecting".
        val device = start(inRange = false)
        // Each distinct status Settings shows, in order; the watcher skips a value equal to the
        // last one, so a status set twice counts once and shown.last() is the current text.
        val shown = mutableListOf<String>()
        (view<SettingsFragment>(R.id.settings, R.id.tv_device_status) as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) { if (shown.lastOrNull() != "$s") shown += "$s" }
        })
        host.waitFor("connecting") { shown.lastOrNull() == "Connecting" }
        device.inRange = true
        host.waitFor("connected") { device.linked && shown.last() == "Connected" }
        // The device stays in range after the drop, so the app must reach "Connected" again on its
        // own, with "Disconnected" shown in between.
        device.disconnect()
        host.waitFor("linked again") { device.linked && "Disconnected" in shown && shown.last() == "Connected" }

        // The dashboard tracks the link apart from Settings; taking the device out of range must
        // clear its flag.
        host.waitFor("Dashboard connected") { fragment<DashboardFragment>(R.id.dashboard).deviceStatusConnected }
        device.inRange = false
        host.waitFor("Dashboard offline") { !fragment<DashboardFragment>(R.id.dashboard).deviceStatusConnected }
    }

    @Test
    fun aFileFromTheDeviceIsStoredUploadedAndTheDeviceToldOfIt() {
        val device = start()
        host.waitFor("linked") { device.linked }
        // Sent with the compress flag, yet the server's copy must equal RIDE byte for byte, so the
        // app restores the original bytes before uploading.
        device.sendFile("ride.gpx", RIDE, compress = true)
        host.waitFor("the received notification") { titles().any { "ride.gpx" in it } }

        host.waitFor("the upload and go://sync") { app.server.allTracks.isNotEmpty() && device.received.any { it.name == "go://sync" } }
        val track = app.server.allTracks.single()
        assertEquals("activity" to "ride.gpx", track.trackType to track.fileName)
        assertArrayEquals(RIDE, track.bytes)
        assertTrue("\"filename\":\"ride.gpx\"" in String(device.received.single { it.name == "go://sync" }.bytes))
        host.waitFor("the uploaded notification") { "File uploaded" in titles() }
        // Once uploaded, the received copy under filesDir/incoming is gone.
        assertFalse(File(host.app.filesDir, "incoming/ride.gpx").exists())
    }

    @Test
    fun aRouteGoesToTheDeviceFromEachPlaceThatOffersIt() {
        // The seed uploads RIDE renamed to Hill as a route of the new user, before the app starts.
        val device = start { app.server.upload(it, "hill.gpx", RIDE.withName("Hill"), "route") }
        host.waitFor("linked") { device.linked }

        // From the long-press menu of the route list.
        sends(device, "Hill") {
            routeRow("Hill").performLongClick()
            click(R.string.ls_action_send_paired)
        }
        // From the route's details screen.
        sends(device, "Hill") {
            routeRow("Hill").performClick()
            host.waitFor("track details") { host.activity is TrackDetailsActivity }
            host.waitFor("the route loaded") { host.activity.findViewById<TextView>(R.id.tv_track_title).text == "Hill" }
            host.activity.findViewById<View>(R.id.ll_send_paired).performClick()
        }
        // Back to Home before trying the dashboard's button.
        host.back()
        sends(device, "Hill") {
            host.waitFor("the last route") { text<DashboardFragment>(R.id.dashboard, R.id.tv_lastroute_date) == "Hill" }
            view<DashboardFragment>(R.id.dashboard, R.id.send_device_btn).performClick()
        }
        // A file manager opens a .gpx file with the app.
        val opened = Uri.parse("content://files.example/docs/coast.gpx")
        shadowOf(host.app.contentResolver).registerInputStream(opened, RIDE.withName("Coast").inputStream())
        // This path shows no progress dialog; the device gets the file under its file name, so
        // sends expects "coast.gpx" and a wire name of "coast.gpx.raw".
        sends(device, "coast.gpx", progress = false) {
            host.launch(Intent(Intent.ACTION_VIEW).setDataAndType(opened, "application/gpx+xml"))
            host.waitFor("the open-with dialog") { dialog(R.string.ls_action_send_paired) != null }
            click(R.string.ls_action_send_paired)
        }
    }

    @Test
    fun withNoDevicePairedSendingShowsTheError() {
        // Without a bonded device, sending must stop at an error dialog instead of transferring.
        start(bonded = false) { app.server.upload(it, "hill.gpx", RIDE.withName("Hill"), "route") }
        routeRow("Hill").performLongClick()
        click(R.string.ls_action_send_paired)
        host.waitFor("the error dialog") { dialog(R.string.ls_error_no_device_paired_title) != null }
    }

    @Test
    fun notificationsReachTheDeviceOnceTheUserAllowsThem() {
        val device = start()
        host.waitFor("linked") { device.linked }
        // Moves Home to the Settings page; the returned fragment is not used.
        fragment<SettingsFragment>(R.id.settings)
        val interceptor = host.service(TwoNavNotificationInterceptorService::class.java)!!
        // Posted before access is granted: this one shows the access dialog and never reaches the
        // device, which later holds exactly one notification, the second.
        interceptor.onNotificationPosted(notification("chat-1", "Eva", "Before"))
        host.waitFor("the access dialog") { dialog(R.string.ls_settings_read_notifications_permission_title) != null }

        click(R.string.ls_generic_accept)
        // Accepting opens the system listener settings outside the app; the test grants access by
        // writing the service's component into the secure setting, then answers that screen with
        // result code 0 so the app checks again.
        val settingsScreen = host.outside.single { it.intent.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
        Settings.Secure.putString(host.app.contentResolver, "enabled_notification_listeners",
            ComponentName(host.app, TwoNavNotificationInterceptorService::class.java).flattenToString())
        host.answer(settingsScreen, 0)
        host.waitFor("Settings allowing notifications") { (view<SettingsFragment>(R.id.settings, R.id.switch1) as Switch).isChecked }
        val posted = notification("chat-2", "Eva", "See you at 8")
        interceptor.onNotificationPosted(posted)
        host.waitFor("the notification on the device") { device.notifications.isNotEmpty() }
        val packet = device.notifications.single()
        // The assertions fix the format: flags 1 for a posted notification, attributes 0 to 2
        // holding the package, title and text; removal sends flags 2 with the same id.
        assertEquals(1, packet.flags)
        assertEquals(listOf("com.chat", "Eva", "See you at 8"), (0..2).map { packet.attributes[it] })

        interceptor.onNotificationRemoved(posted)
        host.waitFor("the removal on the device") { device.notifications.size == 2 }
        assertEquals(2 to packet.id, device.notifications.last().let { it.flags to it.id })
    }

    @Test
    fun seeMePacketsGoToTheRelayAndTheDeviceHearsHowItWent() {
        val device = start()
        host.waitFor("linked") { device.linked }
        val packet = byteArrayOf(1, 2, 3, 4, 5)
        device.sendFile("seeme://position", packet)
        // The relay's receipt and the device's reply are awaited together, as either may come
        // first.
        host.waitFor("the relay's packet and the answer") { app.relay.packets.isNotEmpty() && device.received.isNotEmpty() }
        assertArrayEquals(packet, app.relay.packets.single().bytes)
        assertEquals("seeme://transmission:ok", device.received.single().name)

        app.relay.close()
        device.sendFile("seeme://position", packet)
        host.waitFor("the error answer") { device.received.size == 2 }
        assertEquals("seeme://transmission:error:1", device.received.last().name)
    }

    @Test
    fun forgettingTheDeviceUnbondsItAndSettingsOffersToAddOne() {
        val device = start()
        host.waitFor("linked") { device.linked }
        val unbonded = mutableListOf<Boolean>()
        // Hears the service's unbond result on the app's local broadcasts; exactly one true report
        // is expected.
        LocalBroadcastManager.getInstance(host.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { unbonded += intent.getBooleanExtra(TwoNavSyncService.ARG_STATUS, false) }
        }, IntentFilter(TwoNavSyncService.ACTION_UNBOND_STATUS))
        view<SettingsFragment>(R.id.settings, R.id.tv_forget_device).performClick()
        host.waitFor("the service's unbond report") { unbonded.isNotEmpty() }
        assertEquals(listOf(true), unbonded)
        assertEquals(BluetoothDevice.BOND_NONE, device.device.bondState)
        // After forgetting, Settings swaps the forget link for the add-device button.
        host.waitFor("Settings offering to add a device") { view<SettingsFragment>(R.id.settings, R.id.button_add_device).isShown }
    }

    /**
     * Bluetooth on, the device placed ([bonded] to the phone or not), the user known to the server
     * and stored, [seed] run on the server, and the app started up to Home.
     */
    private fun start(bonded: Boolean = true, inRange: Boolean = true, granted: Boolean = true, seed: (standin.server.ServiceStandIn.User) -> Unit = {}): DeviceStandIn {
        val context = host.app
        // Bluetooth must be on before anything else, or the app would not try to link.
        shadowOf(context.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val permissions = arrayOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION)
        // Granted before the device is built and denied only afterwards, so construction always
        // runs with the permissions in force.
        shadowOf(context).grantPermissions(*permissions)
        val device = DeviceStandIn(context, bonded = bonded).also { it.inRange = inRange }
        if (!granted) shadowOf(context).denyPermissions(*permissions)
        // seed gets the new user, so whatever it uploads belongs to the account the app will sign
        // in as, and exists before the first load.
        val user = app.server.signUp("ana@example.com", "secret", "Ana", "Ruiz").also(seed)
        // The app reads its signed-in user as JSON from this preference, so launch goes straight
        // to Home without logging in; commit writes it synchronously before launch.
        context.getSharedPreferences("items-preferences", Context.MODE_PRIVATE).edit()
            .putString("storage.user.logged-user", """{"username":"${user.username}","first_name":"Ana"}""").commit()
        host.launch()
        host.waitFor("Home") { host.activity is HomeActivity }
        return device
    }

    /** Does [send], sees the progress dialog (when the place shows one), the device get [name]'s route whole, and the success dialog. */
    private fun sends(device: DeviceStandIn, name: String, progress: Boolean = true, send: () -> Unit) {
        // Counted first, so the wait below passes only on a file this call sent, not one from an
        // earlier call.
        val before = device.received.size
        send()
        if (progress) host.waitFor("the progress dialog") { progressShown() }
        host.waitFor("the route on the device and the success dialog") {
            device.received.size > before && dialog(R.string.ls_dialog_send_paired_device_title) != null
        }
        // The newest file must be named after the route, carry the ".raw" wire name and contain
        // track points, showing the whole GPX arrived.
        val received = device.received.last()
        assertEquals("$name.raw" to name, received.wireName to received.name)
        assertTrue(String(received.bytes).contains("<trkpt"))
        // Dismisses every shown dialog, so the next call's dialog lookup cannot match this success
        // dialog and pass early.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss)
    }

    private fun progressShown(): Boolean {
        // The progress dialog may sit in a child fragment manager, so each fragment is expanded
        // into itself plus all its descendants.
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        return (host.activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.withChildren() }.any { it is DeterminateProgressDialog }
    }

    /** The row of the route [title] in the Routes tab. */
    private fun routeRow(title: String): View {
        // Only laid-out children are searched, so the row must be on screen; the list loads from
        // the server, hence the polling.
        val list = fragment<TrackListFragment>(R.id.routes).requireView().findViewById<RecyclerView>(R.id.list)
        var row: View? = null
        host.waitFor("the route $title") {
            row = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_track_title)?.text == title }
            row != null
        }
        return row!!
    }

    /** The fragment of type [T] on the Home page of menu item [item], after going to that page. */
    private inline fun <reified T : Fragment> fragment(item: Int): T {
        val home = host.activity as HomeActivity
        home.goToPage(item)
        host.settle()
        val pager = home.findViewById<ViewPager>(R.id.pager)
        return (pager.adapter as HomePagerAdapter).getRegisteredFragment(pager.currentItem)!!.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private inline fun <reified T : Fragment> view(item: Int, id: Int): View = fragment<T>(item).requireView().findViewById(id)

    private inline fun <reified T : Fragment> text(item: Int, id: Int) = (view<T>(item, id) as TextView).text.toString()

    /** The shown dialog with the text [text] on it, the newest first. */
    private fun dialog(text: Int): Dialog? = host.app.getString(text).let { s ->
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.find(s) != null }
    }

    /** Taps the button (or list item) [text] of the newest dialog showing it. */
    private fun click(text: Int) {
        host.waitFor("a dialog with ${host.app.getString(text)}") { dialog(text) != null }
        val view = dialog(text)!!.window!!.decorView.find(host.app.getString(text))!!
        // An item of a list (a context menu's) is tapped through its list.
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
        (row?.parent as? AdapterView<*>)?.let { it.performItemClick(row, it.getPositionForView(row), 0) } ?: view.performClick()
        host.settle()
    }

    /**
     * Depth first in child order; the first TextView whose text equals the string exactly wins.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Every notification the app has posted, reduced to its title text.
     */
    private fun titles() = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }

    /** A notification of another app as the system hands it to listeners. */
    private fun notification(tag: String, title: String, text: String) = StatusBarNotification(
        "com.chat", "com.chat", 1, tag, 10_001, 0, 0,
        Notification.Builder(host.app, "chat").setContentTitle(title).setContentText(text).setWhen(1_700_000_000_000).build(),
        Process.myUserHandle(), 1_700_000_000_000
    )

    /**
     * Replaces only the literal "<name>Ride</name>", so it renames RIDE-based bytes and leaves any
     * other input unchanged.
     */
    private fun ByteArray.withName(name: String) = String(this).replace("<name>Ride</name>", "<name>$name</name>").toByteArray()

    private companion object {
        // Three track points; trimIndent strips the indent so the XML declaration opens the file.
        val RIDE = """
            <?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test"><trk><name>Ride</name><type>cycling</type><trkseg>
            <trkpt lat="41.3851" lon="2.1734"><ele>12</ele><time>2024-05-04T08:00:00Z</time></trkpt>
            <trkpt lat="41.3900" lon="2.1800"><ele>30</ele><time>2024-05-04T08:05:00Z</time></trkpt>
            <trkpt lat="41.3990" lon="2.1900"><ele>25</ele><time>2024-05-04T08:10:00Z</time></trkpt>
            </trkseg></trk></gpx>
        """.trimIndent().toByteArray()
    }
}
