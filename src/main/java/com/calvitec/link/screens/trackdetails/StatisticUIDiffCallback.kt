/*
 * Compares the old and new statistic lists for DiffUtil. Rows with the same title count as the
 * same item, and that item counts as unchanged when its value also matches.
 */
package com.calvitec.link.screens.trackdetails

import androidx.recyclerview.widget.DiffUtil

class StatisticUIDiffCallback(private val oldList: List<StatisticUI>, private val newList: List<StatisticUI>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].title == newList[newItemPosition].title
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // The unit is not compared, so a row whose only change is its unit counts as unchanged and
        // is not rebound.
        return oldItem.title == newItem.title &&
                oldItem.value == newItem.value
    }

}
