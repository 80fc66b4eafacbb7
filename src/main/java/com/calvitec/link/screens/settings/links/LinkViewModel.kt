/*
 * Holds the link for LinkFragment, starting from an empty link and replacing it when loadLinklink
 * is called.
 */
package com.calvitec.link.screens.settings.links

import com.calvitec.link.main.ViewStateViewModel
import javax.inject.Inject

class LinkViewModel @Inject constructor() : ViewStateViewModel<LinkViewState>() {

    init {
        viewState.value = LinkViewState(
            link = ""
        )
    }

    fun loadLinklink(link: String) {
        // init always sets a value, so the copy runs.
        viewState.value?.let { viewState.value = it.copy(link = link) }
    }
}
