/*
 * Lambda-typed title provider that looks up the given string resource through the fragment
 * whenever it is invoked.
 */
package com.calvitec.link.screens.tracklist

import androidx.annotation.StringRes

internal class DeleteTitleProvider(
    private val fragment: TrackListFragment,
    @StringRes private val title: Int
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return fragment.getString(title)
    }
}
