/*
 * Suspending action that hands first-page loading for the fragment's screen group to its view
 * model.
 */
package com.calvitec.link.screens.tracklist

internal class FirstPageLoadAction(
    private val fragment: TrackListFragment
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        fragment.viewModel.firstPageLoad(fragment.screenGroup)
    }
}
