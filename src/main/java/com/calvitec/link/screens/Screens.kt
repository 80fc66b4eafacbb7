/*
 * Defines the Cicerone destinations the routers navigate to. Activity screens answer
 * getActivityIntent and fragment screens answer getFragment; the navigator calls whichever applies
 * when a command names the screen. Destinations without data are objects. Screens that carry a
 * track, a group or a file path are classes that put the value into the intent extras or fragment
 * arguments when the screen is built. Welcome and home start their activity with NEW_TASK, which
 * also clears the task.
 */
package com.calvitec.link.screens

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.screens.ble.DeviceScanningActivity
import com.calvitec.link.screens.dashboard.DashboardFragment
import com.calvitec.link.screens.filter.FilterFragment
import com.calvitec.link.screens.login.welcome.WelcomeActivity
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.map.MapActivity
import com.calvitec.link.screens.recoverpassword.RecoverPasswordActivity
import com.calvitec.link.screens.settings.SettingsFragment
import com.calvitec.link.screens.settings.about.AboutActivity
import com.calvitec.link.screens.settings.services.ConnectedServicesActivity
import com.calvitec.link.screens.settings.tutorial.TutorialActivity
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity
import com.calvitec.link.screens.tracklist.TrackListFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

// The screens the routers open.

/** The welcome screen in a task of its own, so back cannot return to the screens before it. */
object WelcomeScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        Intent(context, WelcomeActivity::class.java).addFlags(NEW_TASK)
}

/** The home screen in a task of its own; [pathIntent], a track file opened with the app, goes with it. */
class HomeScreen(private val pathIntent: String?) : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        Intent(context, HomeActivity::class.java).addFlags(NEW_TASK).apply {
            // Left out when null, so the intent carries this key only when a file was opened.
            pathIntent?.let { putExtra(HomeActivity.PATH_INTENT_GPX, it) }
        }
}

object RecoverPasswordScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, RecoverPasswordActivity::class.java)
}

object DeviceScanningScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, DeviceScanningActivity::class.java)
}

class MapScreen(private val track: Track) : SupportAppScreen() {
    /**
     * The track travels as an intent extra, and MapActivity reads it back under its TRACK_ARG key.
     */
    override fun getActivityIntent(context: Context): Intent =
        Intent(context, MapActivity::class.java).putExtra(MapActivity.TRACK_ARG, track)
}

class TrackDetailScreen(private val track: Track) : SupportAppScreen() {
    /**
     * Same hand-off as MapScreen, under TrackDetailsActivity's own TRACK_ARG key.
     */
    override fun getActivityIntent(context: Context): Intent =
        Intent(context, TrackDetailsActivity::class.java).putExtra(TrackDetailsActivity.TRACK_ARG, track)
}

object ConnectedServicesScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, ConnectedServicesActivity::class.java)
}

object AboutScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
}

object TutorialScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, TutorialActivity::class.java)
}

/** The filter of [group]'s lists, shown inside the group's tab. */
class FilterScreen(private val group: ScreenGroup) : SupportAppScreen() {
    /**
     * A new fragment on every call, so each navigation to the filter gets a fresh instance bound
     * to group.
     */
    override fun getFragment(): Fragment = FilterFragment.newInstance(group)
}

object DashboardScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = DashboardFragment.newInstance()
}

/** The tracks of [group], Activities or Routes, which the list reads from its SCREEN_GROUP argument. */
class TrackListScreen(private val group: ScreenGroup) : SupportAppScreen() {
    /**
     * A new list fragment on every call; the same class serves Activities and Routes, told apart
     * only by group.
     */
    override fun getFragment(): Fragment = TrackListFragment.newInstance(group)
}

object SettingsScreen : SupportAppScreen() {
    /**
     * The plain constructor is used, so unlike the other tab screens this fragment gets no
     * arguments.
     */
    override fun getFragment(): Fragment = SettingsFragment()
}

/**
 * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. The started
 * activity becomes the root of a fresh task, and every activity before it in that task is
 * finished.
 */
private const val NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
