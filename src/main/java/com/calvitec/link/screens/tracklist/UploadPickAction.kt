package com.calvitec.link.screens.tracklist

import android.content.Intent

internal class UploadPickAction(
    private val fragment: TrackListFragment
) : () -> Unit {
    override fun invoke() {
        // Set before the picker launches, so the flag is already true when the result returns.
        fragment.isUploadingFile = true
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        // The picked file comes back in onActivityResult with request code UPLOAD_CODE
        fragment.startActivityForResult(intent, TrackListFragment.UPLOAD_CODE)
    }
}
