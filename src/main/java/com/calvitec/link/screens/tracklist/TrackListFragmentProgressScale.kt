package com.calvitec.link.screens.tracklist

class TrackListFragmentProgressScale(
    private val progressCallback: (Int, Boolean?) -> Unit
) : (Double) -> Unit {

    // Turns a 0..1 fraction into a percentage; the result stays unknown while in progress.
    override fun invoke(progress: Double) {
        // Example: 0.456 gives 45; toInt truncates toward zero rather than rounding.
        progressCallback((progress * 100).toInt(), null)
    }
}
