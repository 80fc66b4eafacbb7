package com.calvitec.link.screens.tracklist

import com.calvitec.link.main.features.track.model.Track
import kotlinx.coroutines.launch

class TrackListFragmentDownloadAction(
    private val fragment: TrackListFragment,
    private val item: Track
) : () -> Unit {

    override fun invoke() {

        fragment.launch {
            fragment.viewModel.downloadTrack(item)
            // Runs only after downloadTrack returns, and reloads without a forced refresh.
            fragment.viewModel.loadTracks(fragment.screenGroup, forceRefresh = false)
        }
    }
}
