/*
 * Checks where a launch ends, depending only on the stored login entry in the items-preferences
 * file: without the entry the app goes from SplashActivity to Welcome, and with it the app reaches
 * Home.
 */
package com.calvitec.link

import android.content.Context
import com.calvitec.link.screens.login.welcome.WelcomeActivity
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = App()

    @Test
    fun startsAtWelcomeWithNoStoredUser() {
        val host = app.host
        // launch() returns the first activity, which must be the splash screen.
        assertTrue(host.launch() is SplashActivity)
        host.waitFor("Welcome") { host.activity is WelcomeActivity }
    }

    @Test
    fun startsAtHomeWithAStoredUser() {
        val host = app.host
        // The username "ana" is never signed up on the server; the stored entry alone is enough to
        // reach Home.
        host.app.getSharedPreferences("items-preferences", Context.MODE_PRIVATE).edit()
            .putString("storage.user.logged-user", """{"username":"ana","first_name":"Ana"}""").commit()
        host.launch()
        host.waitFor("Home") { host.activity is HomeActivity }
    }
}
