/*
 * Suspending action that asks the fragment's view model to move into the stored directory.
 */
package com.calvitec.link.screens.tracklist

internal class GoToDirectoryAction(
    private val fragment: TrackListFragment,
    private val directory: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        fragment.viewModel.goToDirectory(directory)
    }
}
