/*
 * Suspending callable that uploads one file via the view model, passing along the fragment's type
 * and twoNavSyncService as read at call time.
 */
package com.calvitec.link.screens.tracklist

import java.io.File

class TrackListFragmentUploadTrack(
    private val fragment: TrackListFragment,
    private val fileToSend: File
) {
    suspend operator fun invoke() {
        fragment.viewModel.uploadTrack(
            file = fileToSend,
            type = fragment.type,
            twoNavSyncService = fragment.twoNavSyncService,
        )
    }
}
