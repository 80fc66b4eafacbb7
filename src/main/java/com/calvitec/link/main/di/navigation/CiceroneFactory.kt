/*
 * Keeps one Cicerone router holder per screen group, keyed by the group's id, so each group
 * navigates on its own router.
 */
package com.calvitec.link.main.di.navigation

import com.calvitec.link.screens.ScreenGroup
import javax.inject.Inject
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

@Singleton
class CiceroneFactory @Inject constructor() {

    private val map = mutableMapOf<String, Cicerone<Router>>()

    // One Cicerone per screen group, created on first request
    fun getCicerone(group: ScreenGroup): Cicerone<Router> = map.getOrPut(group.id) { Cicerone.create() }

    /**
     * Allows index syntax, factory[group].
     */
    operator fun get(group: ScreenGroup) = getCicerone(group)

    /**
     * Later requests then create fresh holders.
     */
    fun clear() = map.clear()

}
