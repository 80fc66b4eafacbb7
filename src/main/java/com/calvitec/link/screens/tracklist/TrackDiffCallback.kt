package com.calvitec.link.screens.tracklist

import androidx.recyclerview.widget.DiffUtil
import com.calvitec.link.main.features.track.model.Track

/**
 * Tracks are the same row when their ids match; the row is bound again when anything shown in it
 * changed, the local file included.
 */
class TrackDiffCallback(private val oldList: List<Track>, private val newList: List<Track>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
