/*
 * Boolean callback for one track that, on true, launches a coroutine via the fragment to delete it
 * through the view model.
 */
package com.calvitec.link.screens.tracklist

import com.calvitec.link.main.features.track.model.Track
import kotlinx.coroutines.launch

class TrackListFragmentDeleteConfirmation(
    private val fragment: TrackListFragment,
    private val item: Track
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        // False does nothing, and no coroutine is started.
        if (confirmed) {
            fragment.launch {
                fragment.viewModel.deleteTrack(
                    track = item,
                    screenGroup = fragment.screenGroup
                )
            }
        }
    }
}
