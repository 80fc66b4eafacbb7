/*
 * Lambda-typed message provider that returns the fragment's string for the given resource each
 * time it is invoked.
 */
package com.calvitec.link.screens.tracklist

import androidx.annotation.StringRes

internal class DeleteMessageProvider(
    private val fragment: TrackListFragment,
    @StringRes private val message: Int
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return fragment.getString(message)
    }
}
