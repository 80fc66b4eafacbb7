/*
 * Registers dagger.android injectors for several fragments and some settings activities.
 * ActivityModule includes this module, so these injectors land in the application component next
 * to the activity injectors.
 */
package com.calvitec.link.main.di

import com.calvitec.link.main.navigation.TabFragment
import com.calvitec.link.screens.MockFragment
import com.calvitec.link.screens.dashboard.DashboardFragment
import com.calvitec.link.screens.filter.FilterFragment
import com.calvitec.link.screens.settings.SettingsFragment
import com.calvitec.link.screens.settings.about.AboutActivity
import com.calvitec.link.screens.settings.links.LinkFragment
import com.calvitec.link.screens.settings.services.ConnectedServicesActivity
import com.calvitec.link.screens.settings.tutorial.TutorialActivity
import com.calvitec.link.screens.tracklist.TrackListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentsModule {

    /**
     * Activities listed here are injected exactly like those in ActivityModule. Listing the same
     * class in both modules would cause a duplicate binding error.
     */
    @ContributesAndroidInjector
    abstract fun about(): AboutActivity

    @ContributesAndroidInjector
    abstract fun connectedServices(): ConnectedServicesActivity

    @ContributesAndroidInjector
    abstract fun dashboard(): DashboardFragment

    @ContributesAndroidInjector
    abstract fun filter(): FilterFragment

    @ContributesAndroidInjector
    abstract fun link(): LinkFragment

    @ContributesAndroidInjector
    abstract fun mock(): MockFragment

    @ContributesAndroidInjector
    abstract fun settings(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun tab(): TabFragment

    @ContributesAndroidInjector
    abstract fun tutorial(): TutorialActivity

    @ContributesAndroidInjector
    abstract fun trackList(): TrackListFragment
}
