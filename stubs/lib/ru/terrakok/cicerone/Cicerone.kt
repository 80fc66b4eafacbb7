// Stand-in for the Cicerone navigation library, version 5 API (package ru.terrakok.cicerone).
package ru.terrakok.cicerone

import android.os.Handler
import android.os.Looper
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * A router and the holder of the navigator that carries out the router's commands.
 */
class Cicerone<T : Router> private constructor(val router: T) {

    val navigatorHolder: NavigatorHolder
        get() = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Cicerone(Router())
    }
}

/** A screen a navigator can show, told apart by [screenKey]. */
abstract class Screen {
    open val screenKey: String
        get() = javaClass.name
}

/** Carries out navigation commands on the screen. */
interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)

    fun removeNavigator()
}

/**
 * Hands commands to the navigator on the main thread. While no navigator is set the commands wait,
 * in order, and the next navigator set receives them.
 */
class CommandBuffer : NavigatorHolder {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var navigator: Navigator? = null
    private val pending = ArrayDeque<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) = onMain {
        this.navigator = navigator
        while (this.navigator === navigator && pending.isNotEmpty()) navigator.applyCommands(pending.removeFirst())
    }

    override fun removeNavigator() = onMain { navigator = null }

    fun executeCommands(commands: Array<out Command>) = onMain {
        navigator?.applyCommands(commands) ?: pending.addLast(commands)
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}

open class Router {
    internal val commandBuffer = CommandBuffer()

    /** Opens [screen] on top of the current one. */
    open fun navigateTo(screen: Screen) = executeCommands(Forward(screen))

    /** Drops every screen of the chain and shows [screen] in place of the root. */
    open fun newRootScreen(screen: Screen) = executeCommands(BackTo(), Replace(screen))

    /** Closes the current screen. */
    open fun exit() = executeCommands(Back())

    private fun executeCommands(vararg commands: Command) = commandBuffer.executeCommands(commands)
}
