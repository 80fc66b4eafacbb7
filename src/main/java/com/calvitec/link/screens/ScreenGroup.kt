package com.calvitec.link.screens

import java.io.Serializable
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * A tab of the home screen, with its own Cicerone (CiceroneFactory keys it by [id]) and the screen
 * the tab opens with. Fragments carry their group in their arguments, so a group read back from a
 * bundle is another instance: groups are equal by id.
 */
sealed class ScreenGroup(val id: String) : Serializable {

    /** Made anew on each read, as screens cannot be serialized with the group. */
    abstract val initialScreen: SupportAppScreen

    override fun equals(other: Any?) = other is ScreenGroup && other.id == id

    override fun hashCode() = id.hashCode()
}

object DashboardGroup : ScreenGroup("DASHBOARD") {
    override val initialScreen: SupportAppScreen
        get() = DashboardScreen
}

object Activities : ScreenGroup("ACTIVITIES") {
    override val initialScreen: SupportAppScreen
        get() = TrackListScreen(this)
}

object Routes : ScreenGroup("ROUTES") {
    override val initialScreen: SupportAppScreen
        get() = TrackListScreen(this)
}

object Settings : ScreenGroup("SETTINGS") {
    override val initialScreen: SupportAppScreen
        get() = SettingsScreen
}
