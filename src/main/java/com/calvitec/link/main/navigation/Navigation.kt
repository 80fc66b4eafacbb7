/*
 * Routes the app between screens. Login and signup start as activities directly from a given
 * Activity, and browser links open through ACTION_VIEW intents. Other screens go through the
 * injected Cicerone router, except the filter screen, which uses the router of its screen group.
 */
package com.calvitec.link.main.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.calvitec.link.R
import com.calvitec.link.main.di.navigation.CiceroneFactory
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.screens.DeviceScanningScreen
import com.calvitec.link.screens.FilterScreen
import com.calvitec.link.screens.HomeScreen
import com.calvitec.link.screens.MapScreen
import com.calvitec.link.screens.RecoverPasswordScreen
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.TrackDetailScreen
import com.calvitec.link.screens.WelcomeScreen
import com.calvitec.link.screens.login.login.LoginActivity
import com.calvitec.link.screens.login.signup.SignupActivity

import javax.inject.Inject
import javax.inject.Singleton

import logger.Logger

import ru.terrakok.cicerone.Router

/**
 * A single shared instance, so all callers push onto the same router.
 */
@Singleton
class Navigation @Inject constructor(
    private val router: Router,
    private val ciceroneFactory: CiceroneFactory,
    private val logger: Logger
) {
    fun goToLogin(context: Activity) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    fun goToSignup(context: Activity) {
        context.startActivity(Intent(context, SignupActivity::class.java))
    }

    /**
     * newRootScreen clears the back stack, so back cannot return to earlier screens.
     */
    fun goToWelcome() {
        router.newRootScreen(WelcomeScreen)
    }

    fun goToHome(pathIntent: String? = null) {
        router.newRootScreen(HomeScreen(pathIntent))
    }

    /**
     * navigateTo pushes onto the current stack, leaving the previous screen reachable by back.
     */
    fun goToDeviceScanning() {
        router.navigateTo(DeviceScanningScreen)
    }

    fun goToRecoverPassword() {
        router.navigateTo(RecoverPasswordScreen)
    }

    fun goToMap(track: Track) {
        router.navigateTo(MapScreen(track))
    }

    fun goToTrackDetail(track: Track) {
        // The track Activity class is fully qualified because android.app.Activity is imported
        // under the same name.
        logger.d("Navigation", "Navigating to track with slug: ${track.slug} (${if (track is com.calvitec.link.main.features.track.model.Activity) "activity" else "route"})")
        router.navigateTo(TrackDetailScreen(track))
    }

    fun goToFilter(screenGroup: ScreenGroup) {
        // Uses the router for the given group rather than the injected one.
        ciceroneFactory.get(screenGroup).router.navigateTo(FilterScreen(screenGroup))
    }

    /**
     * The link comes from a string resource and opens in whatever app handles the URL.
     */
    fun goToPrivatePolicy(context: Activity) {
        val url = context.getString(R.string.ls_link_privacy)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        context.startActivity(i)
    }

    fun goToExclusiveOffer(context: Activity) {
        val url = context.getString(R.string.ls_link_offers)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        context.startActivity(i)
    }
}
