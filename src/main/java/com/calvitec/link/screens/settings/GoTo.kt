/*
 * Settings row that carries a Cicerone screen alongside its title.
 */
package com.calvitec.link.screens.settings

import ru.terrakok.cicerone.android.support.SupportAppScreen

class GoTo(
    title: String,
    val screen: SupportAppScreen
) : Option(title)
