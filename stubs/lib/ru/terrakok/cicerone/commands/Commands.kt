// Stand-in for the Cicerone navigation library's commands, version 5 API (package ru.terrakok.cicerone.commands).
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.Screen

/** One navigation step for a navigator. */
interface Command

/** Opens a screen on top of the current one. */
class Forward(val screen: Screen) : Command

/** Shows a screen in place of the current one. */
class Replace(val screen: Screen) : Command

/** Goes back to the root. */
class BackTo : Command

/** Closes the current screen. */
class Back : Command
