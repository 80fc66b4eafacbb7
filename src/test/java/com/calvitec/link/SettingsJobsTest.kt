/*
 * Drives the Settings tab of Home under Robolectric for one user signed up on app.server. Every
 * test starts with openSettings, which stores that user as logged in, turns Bluetooth on, grants
 * the scan and connect permissions, optionally allows notification access, launches the app and
 * switches to the Settings tab. The helpers then find option rows by their title string, tap them
 * and call host.settle() before anything reads the screen again. Dialogs are read from
 * ShadowDialog, and intents leaving the app are read from host.outside, so browser links and the
 * system listener settings are checked by the intent that was sent.
 */
package com.calvitec.link

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.settings.about.AboutActivity
import com.calvitec.link.screens.settings.services.ConnectedServicesActivity
import com.calvitec.link.screens.settings.tutorial.TutorialActivity
import com.zalrivex.ble.TwoNavNotificationInterceptorService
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInDeviceShadow::class, StandInGattShadow::class, StandInGattServerShadow::class])
class SettingsJobsTest {

    @get:Rule
    val app = App()

    /**
     * A getter rather than a stored value, so each use reads app.host as it is at that moment.
     */
    private val host get() = app.host

    /**
     * Resolved against whatever activity the host holds at call time, so the same id finds the
     * view in the new screen after a navigation.
     */
    private fun <T : View> view(id: Int): T = host.activity.findViewById(id)

    /**
     * Assertions compare against resource text rather than literals.
     */
    private fun text(id: Int) = host.app.getString(id)

    /**
     * Home with a user the server knows, Bluetooth on and allowed, the app [listening] to
     * notifications or not, and whatever [before] adds; then the Settings tab.
     */
    private fun openSettings(listening: Boolean = true, before: () -> Unit = {}) {
        // The username returned here is what the stored login entry below points to.
        val user = app.server.signUp("ana@example.com", "secret", "Ana", "Diaz")
        // commit() writes synchronously, so the entry is in place before host.launch(). StartTest
        // shows this entry alone decides whether launch ends at Home or at Welcome.
        host.app.getSharedPreferences("items-preferences", Context.MODE_PRIVATE).edit()
            .putString("storage.user.logged-user", """{"username":"${user.username}","first_name":"Ana"}""").commit()
        // Bluetooth state and permissions are set on the shadows before launch, so Home sees them
        // from its first frame.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(host.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        if (listening) allowNotificationAccess()
        // Runs after the system setup but before launch, so anything it creates, such as a bonded
        // device, already exists when Home starts.
        before()
        host.launch()
        host.waitFor("Home") { host.activity is HomeActivity }
        tab(R.id.settings)
    }

    /** Taps [id] in the bottom navigation and waits for its page (Settings: its options). */
    private fun tab(id: Int) {
        view<View>(id).performClick()
        // Settings counts as open once its Tutorial row is found, and any other tab once that row
        // is gone. This relies on the Tutorial row appearing only on the Settings page.
        if (id == R.id.settings) host.waitFor("Settings") { option(R.string.ls_settings_tutorial) != null }
        else host.waitFor("another tab") { option(R.string.ls_settings_tutorial) == null }
    }

    /** The system's listener settings let the app read notifications. */
    private fun allowNotificationAccess() = Settings.Secure.putString(host.app.contentResolver, "enabled_notification_listeners",
        ComponentName(host.app, TwoNavNotificationInterceptorService::class.java).flattenToString())

    /** The settings row titled [title] once laid out. */
    private fun option(title: Int): View? {
        // Returns null when the list is missing or hidden, so callers can poll this inside
        // waitFor. Only laid-out children are scanned, so a row scrolled off screen is not found.
        val list = host.activity.findViewById<RecyclerView>(R.id.option_list)?.takeIf { it.isShown } ?: return null
        return (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.textView).text == text(title) }
    }

    private fun tap(title: Int) {
        // !! makes a missing row fail the test at once instead of waiting.
        option(title)!!.performClick()
        host.settle()
    }

    private fun notificationsSwitch() = option(R.string.ls_settings_allow_notifications)!!.findViewById<Switch>(R.id.switch1)

    /** The dialog on screen: checks its message and taps [button]. */
    private fun answerDialog(message: Int, button: Int) {
        // getShownDialogs keeps every dialog shown so far, so last() is the newest AndroidX
        // AlertDialog. isShowing is checked because a dismissed dialog would still be in the list.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        assertTrue(dialog.isShowing)
        assertEquals(text(message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // button is one of the DialogInterface.BUTTON_* constants.
        dialog.getButton(button).performClick()
        host.settle()
    }

    /** Taps [id] and checks that the browser opened [link]. */
    private fun opensInBrowser(id: Int, link: Int) {
        view<View>(id).performClick()
        host.settle()
        assertBrowsed(link)
    }

    private fun assertBrowsed(link: Int) {
        // Only the most recent entry is checked, so each call must follow the click that should
        // have opened the link.
        val opened = host.outside.last().intent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(text(link), opened.dataString)
    }

    @Test
    fun settingsShowsTheBondedDeviceAndItsConnection() {
        // The device is created inside before, so it already exists when Home launches.
        openSettings { DeviceStandIn(host.app, bonded = true) }
        // Waited for rather than asserted, since the status text may change after the tab first
        // shows.
        host.waitFor("the device connected") { view<TextView>(R.id.tv_device_status).text == text(R.string.ls_settings_connected) }
        assertTrue(view<View>(R.id.tv_device_name).isShown)
        assertEquals("Trail 2+ (B)", view<TextView>(R.id.tv_device_name).text)
        host.waitFor("the device's image") { view<ImageView>(R.id.iv_device_big).drawable != null }
        assertFalse(view<View>(R.id.button_add_device).isShown)
    }

    @Test
    fun settingsOffersToAddADeviceWhenNoneIsBonded() {
        // No device is created here, so no bonded device exists.
        openSettings()
        assertTrue(view<View>(R.id.button_add_device).isShown)
        assertFalse(view<View>(R.id.tv_device_name).isShown)
    }

    @Test
    fun notificationsSwitchAsksForAccessThenTurnsOffAndOn() {
        // listening = false leaves enabled_notification_listeners unset, so the app starts without
        // access.
        openSettings(listening = false)
        // Without access the app asks at once, and again when the switch is tapped.
        answerDialog(R.string.ls_settings_read_notifications_permission_message, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(notificationsSwitch().isChecked)
        tap(R.string.ls_settings_allow_notifications)
        answerDialog(R.string.ls_settings_read_notifications_permission_message, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(notificationsSwitch().isChecked)
        tap(R.string.ls_settings_allow_notifications)
        // Only the positive answer leads on to the system listener settings.
        answerDialog(R.string.ls_settings_read_notifications_permission_message, DialogInterface.BUTTON_POSITIVE)
        val listenerSettings = host.outside.last()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, listenerSettings.intent.action)
        // Access is granted before the result comes back, and that result is RESULT_CANCELED. The
        // switch turning on therefore depends on the app checking access again, not on the result
        // code.
        allowNotificationAccess()
        host.answer(listenerSettings, Activity.RESULT_CANCELED)
        host.waitFor("the switch on") { notificationsSwitch().isChecked }

        // With access held, the tap toggles without a dialog. Leaving the tab and coming back
        // checks that the off state, and later the on state, holds when the page is shown again.
        tap(R.string.ls_settings_allow_notifications)
        tab(R.id.dashboard)
        tab(R.id.settings)
        assertFalse(notificationsSwitch().isChecked)
        tap(R.string.ls_settings_allow_notifications)
        tab(R.id.dashboard)
        tab(R.id.settings)
        assertTrue(notificationsSwitch().isChecked)
    }

    @Test
    fun connectedServicesShowsEachServiceWithItsStatusAndIcon() {
        openSettings()
        // Set after launch but before the screen opens. It is the only service marked connected,
        // so the connected second row is where it must appear.
        app.server.allUsers.single().connectedServices["Route planner"] = true
        tap(R.string.ls_settings_connected_services)
        host.waitFor("Connected services") { host.activity is ConnectedServicesActivity }
        val list = view<RecyclerView>(R.id.list_services)
        // childCount counts laid-out rows, so all three services must fit on screen.
        host.waitFor("the services") { list.childCount == 3 }
        val statuses = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_status).text.toString() }
        assertEquals(listOf(R.string.ls_settings_disconnected, R.string.ls_settings_connected, R.string.ls_settings_disconnected).map(::text), statuses)
        host.waitFor("the icons") { (0 until 3).all { list.getChildAt(it).findViewById<ImageView>(R.id.iv_service).drawable != null } }
        // Only paths under /images/ are compared, as a set, so the order and any repeats of icon
        // fetches do not matter.
        assertEquals(setOf("/images/training-log.png", "/images/route-planner.png", "/images/photo-map.png"),
            app.server.requests.map { it.path }.filter { it!!.startsWith("/images/") }.toSet())
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsLinks() {
        openSettings()
        tap(R.string.ls_settings_about)
        host.waitFor("About") { host.activity is AboutActivity }
        assertEquals("1.3.1", view<TextView>(R.id.tv_version).text)
        // Each link is checked right after its own click, since the check reads only the newest
        // outgoing intent.
        opensInBrowser(R.id.tv_twonav_link, R.string.ls_link_twonav_web)
        opensInBrowser(R.id.tv_instagram, R.string.ls_link_instagram)
        opensInBrowser(R.id.tv_facebook, R.string.ls_link_facebook)
        opensInBrowser(R.id.tv_twitter, R.string.ls_link_twitter)
        opensInBrowser(R.id.tv_youtube, R.string.ls_link_youtube)
        opensInBrowser(R.id.tv_linkedin, R.string.ls_link_linkedin)
        opensInBrowser(R.id.tv_legal_notice, R.string.ls_link_legal_notice)
    }

    @Test
    fun tutorialOpensAndReturnsToSettings() {
        openSettings()
        tap(R.string.ls_settings_tutorial)
        host.waitFor("Tutorial") { host.activity is TutorialActivity }
        view<View>(R.id.btn_done).performClick()
        // Done must land back on Home with Settings still selected, which the Tutorial row shows.
        host.waitFor("Settings again") { host.activity is HomeActivity && option(R.string.ls_settings_tutorial) != null }
    }

    @Test
    fun helpAndTermsOpenInTheBrowser() {
        openSettings()
        tap(R.string.ls_settings_help_and_support)
        assertBrowsed(R.string.ls_link_help_and_support)
        tap(R.string.ls_settings_terms_and_conditions)
        // The terms row is expected to open the privacy link resource.
        assertBrowsed(R.string.ls_link_privacy)
    }
}
