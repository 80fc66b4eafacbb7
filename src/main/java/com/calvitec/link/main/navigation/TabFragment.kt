/*
 * Hosts one screen group's navigation stack in a child container, with the group passed in through
 * arguments by newInstance. Its Cicerone comes from the injected factory; the navigator that
 * performs router commands on the child fragments is attached only between onResume and onPause.
 * The root screen is set only when the container is empty, and visibility hints and back presses
 * go to the current child.
 */
package com.calvitec.link.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.calvitec.link.R
import com.calvitec.link.main.di.navigation.CiceroneFactory
import com.calvitec.link.screens.ScreenGroup
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment

import javax.inject.Inject

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

class TabFragment : VMBaseFragment(), BackPressed {

    @Inject lateinit var ciceroneFactory: CiceroneFactory

    companion object {
        fun newInstance(screenGroup: ScreenGroup): TabFragment {
            val fragment = TabFragment()
            // The group must survive a Bundle round trip, because it is read back with
            // getSerializable.
            fragment.arguments = bundleOf(SCREEN_GROUP to screenGroup)
            return fragment
        }

        val SCREEN_GROUP = "SCREEN_GROUP"
    }

    private val screenGroup: ScreenGroup by lazy {
        // Throws when the fragment was created without arguments, so it should be built through
        // newInstance.
        arguments!!.getSerializable(SCREEN_GROUP) as ScreenGroup
    }

    private val cicerone: Cicerone<Router> by lazy {
        ciceroneFactory.get(screenGroup)
    }

    private val navigator: Navigator by lazy {
        object : SupportAppNavigator(activity, childFragmentManager, R.id.home_tab_container) {
            override fun setupFragmentTransaction(
                command: Command,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction?
            ) {
                // Forward transitions slide in from the right and out to the left; popping back
                // reverses them.
                fragmentTransaction?.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tab_container, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the restored child is still in the container, so the stack is not reset
        // to the initial screen.
        if (childFragmentManager.findFragmentById(R.id.home_tab_container) == null) {
            cicerone.router.newRootScreen(screenGroup.initialScreen)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Before the fragment is added, the hint is not passed on.
        if (isAdded) {
            childFragmentManager.findFragmentById(R.id.home_tab_container)?.userVisibleHint = isVisibleToUser
        }
    }

    override fun onResume() {
        // Set before super.onResume and removed before super.onPause, so router commands are
        // carried out only while this tab is resumed.
        cicerone.navigatorHolder.setNavigator(navigator)
        super.onResume()
    }

    override fun onPause() {
        cicerone.navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed(): Boolean {
        // A tab that is not added leaves the press unhandled; an empty container or a child
        // without BackPressed counts as handled.
        return if (isAdded) {
            childFragmentManager.findFragmentById(R.id.home_tab_container)?.let { fragmentToBack ->
                if (fragmentToBack is BackPressed) {
                    fragmentToBack.onBackPressed()
                } else {
                    true
                }
            } ?: true
        } else {
            false
        }
    }

}
