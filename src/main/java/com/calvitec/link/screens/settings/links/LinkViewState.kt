/*
 * Immutable state for the link screen, holding the link to load.
 */
package com.calvitec.link.screens.settings.links

import com.calvitec.link.screens.ViewState

data class LinkViewState(
    val link: String
) : ViewState
