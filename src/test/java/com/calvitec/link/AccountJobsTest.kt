/*
 * Drives the app under Robolectric from its launch, typing into and clicking the real screens
 * while the server from the App rule records users and requests. Each test then checks that
 * server's records, the stored user in shared preferences and which activity is on top. The
 * helpers wait for the expected screen or dialog rather than assume it is up. They also settle the
 * host after every input, so the screens react before the next step.
 */
package com.calvitec.link

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calvitec.link.screens.ble.DeviceScanningActivity
import com.calvitec.link.screens.login.login.LoginActivity
import com.calvitec.link.screens.login.signup.SignupActivity
import com.calvitec.link.screens.login.welcome.WelcomeActivity
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.recoverpassword.RecoverPasswordActivity
import com.calvitec.link.screens.settings.tutorial.TutorialActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The account jobs, from the app's start: sign up, log in, recover a password, log out. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @get:Rule
    val app = App()

    private val host get() = app.host
    /**
     * Read anew on each access, so assertions see what the app wrote last; storedUser is null when
     * no user is logged in.
     */
    private val prefs get() = host.app.getSharedPreferences("items-preferences", Context.MODE_PRIVATE)
    private val storedUser get() = prefs.getString("storage.user.logged-user", null)

    /**
     * Waits until the top activity is T, then returns it so a test can look up its views.
     */
    private inline fun <reified T : Activity> on(): T {
        host.waitFor(T::class.java.simpleName) { host.activity is T }
        return host.activity as T
    }

    /**
     * settle lets the effects of the click run before the next step or check.
     */
    private fun click(id: Int) {
        host.activity.findViewById<View>(id).performClick()
        host.settle()
    }

    private fun type(id: Int, text: String) {
        host.activity.findViewById<TextView>(id).text = text
        host.settle()
    }

    /** The message of the dialog on screen, once one shows it. */
    private fun dialogSays(text: String) = host.waitFor("a dialog saying $text") {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text
    }

    /**
     * Goes from Welcome to Login and checks validation before sending: a partial e-mail shows the
     * invalid e-mail error, and the button stays disabled until the e-mail is valid, even with a
     * password typed.
     */
    private fun logIn(email: String, password: String) {
        host.launch()
        on<WelcomeActivity>()
        click(R.id.btn_login)
        on<LoginActivity>()
        // The button waits for a valid e-mail and a password.
        type(R.id.et_email, "ana@")
        assertEquals(host.app.getString(R.string.ls_login_error_invalid_email), error(R.id.tip_email))
        type(R.id.et_password, password)
        assertFalse(enabled(R.id.btn_login))
        type(R.id.et_email, email)
        assertTrue(enabled(R.id.btn_login))
        click(R.id.btn_login)
    }

    private fun enabled(id: Int) = host.activity.findViewById<View>(id).isEnabled
    private fun error(id: Int) = host.activity.findViewById<TextInputLayout>(id).error?.toString()

    /** From the start, Welcome's Sign up, the form filled in; [before] acts on the form before it is sent. */
    private fun signUp(firstName: String, lastName: String, email: String, password: String, before: () -> Unit = {}) {
        // Same flow for the signup form: a five-character password shows the length error and
        // keeps the button disabled. The given password must then enable it, so callers pass one
        // of 8 characters or more.
        host.launch()
        on<WelcomeActivity>()
        click(R.id.btn_signup)
        on<SignupActivity>()
        type(R.id.et_name, firstName)
        type(R.id.et_last_name, lastName)
        type(R.id.et_email, email)
        // The button waits for every field to be valid: a password of 8 characters or more.
        type(R.id.et_password, "short")
        assertEquals(host.app.getString(R.string.ls_signup_error_password_lenght), error(R.id.til_password))
        assertFalse(enabled(R.id.btn_signup))
        type(R.id.et_password, password)
        assertTrue(enabled(R.id.btn_signup))
        before()
        click(R.id.btn_signup)
    }

    @Test
    fun signsUp() {
        // The newsletter switch is toggled before sending, which is why the server must record
        // newsletter as true.
        signUp("Ana", "Ruiz", "ana@example.com", "long enough") { click(R.id.switch_newsletter) }
        on<DeviceScanningActivity>()

        // The server must hold exactly one user, with every field as typed; after signup the user
        // is also stored locally.
        val user = app.server.allUsers.single()
        assertEquals(listOf("ana@example.com", "long enough", "Ana", "Ruiz", "es", true),
            listOf(user.email, user.password, user.firstName, user.lastName, user.language, user.newsletter))
        assertTrue(storedUser!!.contains("\"username\":\"ana\""))
    }

    @Test
    fun logsInThroughPairingAndTutorialToHome() {
        app.server.signUp("ana@example.com", "long enough", "Ana", "Ruiz")
        logIn("ana@example.com", "long enough")
        // After login the pairing screen comes first; "not now" leads to the tutorial, and "done"
        // leads to home.
        on<DeviceScanningActivity>()
        click(R.id.tv_not_now)
        on<TutorialActivity>()
        click(R.id.btn_done)
        on<HomeActivity>()
        // Waiting for home's dashboard call makes sure the header checks below include home's own
        // requests.
        host.waitFor("the dashboard's requests") { app.server.requests.any { it.path!!.startsWith("/mobileapp/ana/dashboard") } }

        assertTrue(storedUser!!.contains("\"username\":\"ana\""))
        // Every call carries the token and the app's headers; after the login, the user's name follows "mobileapp".
        val calls = app.server.requests.filter { it.path!!.startsWith("/mobileapp/") }
        // The login must be the first call under /mobileapp/.
        assertEquals("/mobileapp/login", calls.first().path)
        calls.forEach {
            assertTrue(it.getHeader("Authorization")!!.matches(Regex("Bearer \\w+")))
            assertEquals(listOf("Android", "en"), listOf(it.getHeader("X-app-OS"), it.getHeader("X-app-Language")))
        }
        assertTrue(calls.drop(1).all { it.path!!.startsWith("/mobileapp/ana/") })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        app.server.signUp("ana@example.com", "long enough", "Ana", "Ruiz")
        logIn("ana@example.com", "not the one")
        // The dialog must show the server's text exactly.
        dialogSays("Wrong e-mail or password.")
        // The app stays on the login screen and stores no user.
        assertTrue(host.activity is LoginActivity)
        assertNull(storedUser)
    }

    @Test
    fun signingUpWithAnEmailInUseShowsTheServersMessage() {
        app.server.signUp("ana@example.com", "long enough", "Ana", "Ruiz")
        signUp("Other", "Ana", "ana@example.com", "another one")
        dialogSays("An account with this e-mail already exists.")
        // The existing account stays the only one; no second user is created.
        assertEquals(1, app.server.allUsers.size)
        assertNull(storedUser)
    }

    @Test
    fun recoversAPassword() {
        app.server.signUp("ana@example.com", "long enough", "Ana", "Ruiz")
        host.launch()
        on<WelcomeActivity>()
        click(R.id.btn_login)
        on<LoginActivity>()
        click(R.id.tv_forgot_password)
        val screen = on<RecoverPasswordActivity>()
        // An e-mail without a full domain keeps the recover button disabled.
        type(R.id.tv_email, "ana@example")
        assertFalse(screen.findViewById<View>(R.id.btn_recover).isEnabled)
        type(R.id.tv_email, "ana@example.com")
        click(R.id.btn_recover)
        // Success shows the confirmation and hides the button, and the request carries the e-mail
        // in its path.
        host.waitFor("the confirmation") { screen.findViewById<View>(R.id.tv_succes).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_recover).visibility)
        assertEquals("/mobileapp/passwordrecovery/ana@example.com", app.server.requests.last().path)
    }

    @Test
    fun logsOutFromSettingsBackToWelcome() {
        app.server.signUp("ana@example.com", "long enough", "Ana", "Ruiz")
        // A stored user makes the launch skip Welcome and open home, since SplashViewModel goes
        // home when it finds one.
        prefs.edit().putString("storage.user.logged-user", """{"username":"ana","first_name":"Ana"}""").commit()
        host.launch()
        val home = on<HomeActivity>()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settings
        host.waitFor("Settings") { home.findViewById<View>(R.id.btn_logout)?.isShown == true }
        // Logging out asks for confirmation; the test answers with the dialog's negative button,
        // which is the one that logs out here.
        home.findViewById<View>(R.id.btn_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        on<WelcomeActivity>()
        // Logging out clears the stored user.
        assertNull(storedUser)
    }
}
