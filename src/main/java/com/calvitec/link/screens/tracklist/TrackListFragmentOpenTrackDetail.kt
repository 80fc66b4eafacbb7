/*
 * Suspending callable bound to one track, passing it to goToTrackDetail on the fragment's view
 * model.
 */
package com.calvitec.link.screens.tracklist

import com.calvitec.link.main.features.track.model.Track

class TrackListFragmentOpenTrackDetail(
    private val fragment: TrackListFragment,
    private val item: Track
) {

    suspend operator fun invoke() {
        fragment.viewModel.goToTrackDetail(item)
    }
}
