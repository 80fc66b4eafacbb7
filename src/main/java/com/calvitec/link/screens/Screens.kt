package com.calvitec.link.screens

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.screens.dashboard.DashboardFragment
import com.calvitec.link.screens.filter.FilterFragment
import com.calvitec.link.screens.login.welcome.WelcomeActivity
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.recoverpassword.RecoverPasswordActivity
import ru.terrakok.cicerone.android.support.SupportAppScreen

// The screens the routers open. Those of the track, settings and device packages are named by
// class, as the manifest names them; their extras and arguments are the keys those classes read.

/** The welcome screen in a task of its own, so back cannot return to the screens before it. */
object WelcomeScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        Intent(context, WelcomeActivity::class.java).addFlags(NEW_TASK)
}

/** The home screen in a task of its own; [pathIntent], a track file opened with the app, goes with it. */
class HomeScreen(private val pathIntent: String?) : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        Intent(context, HomeActivity::class.java).addFlags(NEW_TASK).apply {
            pathIntent?.let { putExtra(HomeActivity.PATH_INTENT_GPX, it) }
        }
}

object RecoverPasswordScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, RecoverPasswordActivity::class.java)
}

object DeviceScanningScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = activity(context, "ble.DeviceScanningActivity")
}

class MapScreen(private val track: Track) : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        activity(context, "map.MapActivity").putExtra("TRACK_ARG", track)
}

class TrackDetailScreen(private val track: Track) : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        activity(context, "trackdetails.TrackDetailsActivity").putExtra("TRACK", track)
}

object ConnectedServicesScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = activity(context, "settings.services.ConnectedServicesActivity")
}

object AboutScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = activity(context, "settings.about.AboutActivity")
}

object TutorialScreen : SupportAppScreen() {
    override fun getActivityIntent(context: Context): Intent = activity(context, "settings.tutorial.TutorialActivity")
}

/** The filter of [group]'s lists, shown inside the group's tab. */
class FilterScreen(private val group: ScreenGroup) : SupportAppScreen() {
    override fun getFragment(): Fragment = FilterFragment.newInstance(group)
}

object DashboardScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = DashboardFragment.newInstance()
}

/** The tracks of [group], Activities or Routes, which the list reads from its SCREEN_GROUP argument. */
class TrackListScreen(private val group: ScreenGroup) : SupportAppScreen() {
    override fun getFragment(): Fragment = fragment("tracklist.TrackListFragment").apply {
        arguments = bundleOf("SCREEN_GROUP" to group)
    }
}

object SettingsScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = fragment("settings.SettingsFragment")
}

private const val NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

private fun activity(context: Context, name: String) = Intent().setClassName(context, "com.calvitec.link.screens.$name")

private fun fragment(name: String): Fragment =
    FragmentFactory().instantiate(ScreenGroup::class.java.classLoader!!, "com.calvitec.link.screens.$name")
