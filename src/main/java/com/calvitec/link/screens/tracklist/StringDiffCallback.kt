package com.calvitec.link.screens.tracklist

import androidx.recyclerview.widget.DiffUtil

/**
 * Folder names: a folder is its name, so equal names are the same, unchanged row.
 */
class StringDiffCallback(private val oldList: List<String>, private val newList: List<String>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
