/*
 * Suspending callable forwarding to backDirectory on the fragment's view model.
 */
package com.calvitec.link.screens.tracklist

class TrackListFragmentBackDirectory(
    private val fragment: TrackListFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.backDirectory()
    }
}
