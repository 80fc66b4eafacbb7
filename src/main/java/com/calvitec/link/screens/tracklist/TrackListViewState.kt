/*
 * Immutable snapshot of the track list screen: tracks, directory names, a root-directory flag, two
 * loading flags, an optional error message and an optional filter.
 */
package com.calvitec.link.screens.tracklist

import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.screens.ViewState
import com.calvitec.link.screens.filter.model.Filter

data class TrackListViewState(
        val trackList: List<Track>,
        val directoryList: List<String>,
        val isRootDirectory: Boolean,
        val loading: Boolean,
        val loadingPullToRefresh: Boolean,
        val error: String?,
        val filter: Filter?
) : ViewState
