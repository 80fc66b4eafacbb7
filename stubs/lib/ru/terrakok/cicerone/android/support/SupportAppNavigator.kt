// Stand-in for the Cicerone navigation library's androidx navigator, version 5 API (package ru.terrakok.cicerone.android.support).
package ru.terrakok.cicerone.android.support

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * A screen that is either an activity (started from [getActivityIntent]) or a fragment (from
 * [getFragment]); the intent wins when both are given.
 */
abstract class SupportAppScreen : Screen() {
    open fun getFragment(): Fragment? = null

    open fun getActivityIntent(context: Context): Intent? = null
}

/**
 * Shows activity screens by starting them and fragment screens in [containerId] of
 * [fragmentManager], keeping a back stack entry, named by the screen key, per forward step.
 * Going back past the first fragment finishes the activity.
 */
open class SupportAppNavigator(
    private val activity: FragmentActivity?,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator {

    constructor(activity: FragmentActivity, containerId: Int) : this(activity, activity.supportFragmentManager, containerId)

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        for (command in commands) {
            when (command) {
                is Forward -> forward(command)
                is Replace -> replace(command)
                is BackTo -> backToRoot()
                is Back -> back()
            }
        }
    }

    private fun forward(command: Forward) {
        val screen = command.screen as SupportAppScreen
        val intent = activity?.let { screen.getActivityIntent(it) }
        if (intent != null) {
            activity!!.startActivity(intent)
        } else {
            commitFragment(command, screen, addToBackStack = true)
        }
    }

    private fun replace(command: Replace) {
        val screen = command.screen as SupportAppScreen
        val intent = activity?.let { screen.getActivityIntent(it) }
        if (intent != null) {
            activity!!.startActivity(intent)
            activity.finish()
        } else if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            commitFragment(command, screen, addToBackStack = true)
        } else {
            commitFragment(command, screen, addToBackStack = false)
        }
    }

    private fun backToRoot() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun back() {
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity?.finish()
    }

    private fun commitFragment(command: Command, screen: SupportAppScreen, addToBackStack: Boolean) {
        val fragment = screen.getFragment() ?: throw IllegalArgumentException("Screen ${screen.screenKey} has neither an activity nor a fragment")
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
        transaction.replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(screen.screenKey)
        transaction.commit()
    }

    /** Lets subclasses add animations or shared elements to a fragment step. */
    protected open fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction?
    ) = Unit
}
