/*
 * Builds the screen's only state once, in init: the six links are read from LocalizedStrings by
 * resource id, and the version fields are literals.
 */
package com.calvitec.link.screens.settings.about

import com.calvitec.link.R
import com.calvitec.link.main.ViewStateViewModel
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import javax.inject.Inject

class AboutViewModel @Inject constructor(
    localizedStrings: LocalizedStrings
) : ViewStateViewModel<AboutViewState>() {

    init {
        // All arguments are positional Strings, so swapping two would still compile but attach
        // links to the wrong rows.
        viewState.value = AboutViewState(
            localizedStrings[R.string.ls_link_instagram],
            localizedStrings[R.string.ls_link_facebook],
            localizedStrings[R.string.ls_link_twitter],
            localizedStrings[R.string.ls_link_youtube],
            localizedStrings[R.string.ls_link_linkedin],
            localizedStrings[R.string.ls_link_legal_notice],
            "",
            "1.3.1"
        )
    }
}
