/*
 * Suspending callable that forwards to loadMore on the fragment's view model.
 */
package com.calvitec.link.screens.tracklist

class TrackListFragmentLoadMore(
    private val fragment: TrackListFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.loadMore()
    }
}
