/*
 * Configures an ActionButtonBuilder as an accept button whose label is the generic accept string
 * and whose action passes true to the acctionAccepted callback.
 */
package com.calvitec.link.screens.tracklist

import com.calvitec.link.R
import com.calvitec.link.main.helpers.ui.ActionButtonBuilder

internal class DeletePositiveButton(
    private val fragment: TrackListFragment,
    private val acctionAccepted: (accepted: Boolean) -> Unit
) : (ActionButtonBuilder) -> ActionButtonBuilder {
    override fun invoke(positiveButton: ActionButtonBuilder): ActionButtonBuilder {
        positiveButton.text { fragment.getString(R.string.ls_generic_accept) }
        return positiveButton.action { acctionAccepted(true) }
    }
}
