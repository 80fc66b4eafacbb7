/*
 * Suspending callable that shares one track through the view model, then passes the result to
 * shareUrl.
 */
package com.calvitec.link.screens.tracklist

import com.calvitec.link.main.features.track.model.Track

class TrackListFragmentShareTrack(
    private val fragment: TrackListFragment,
    private val item: Track
) {

    suspend operator fun invoke() {
        // A null result means nothing is shared.
        fragment.viewModel.shareTrack(item)?.let {
            fragment.shareUrl(segmentPath = it)
        }
    }
}
