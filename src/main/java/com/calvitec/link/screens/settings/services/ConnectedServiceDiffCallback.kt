/*
 * Lets DiffUtil compare two lists of connected services by position for ConnectedServicesAdapter.
 */
package com.calvitec.link.screens.settings.services

import androidx.recyclerview.widget.DiffUtil
import com.calvitec.link.main.features.settings.model.ConnectedService

class ConnectedServiceDiffCallback(val oldList: List<ConnectedService>, val newList: List<ConnectedService>) :
        DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two rows count as the same item when their service values are equal.
        return oldList[oldItemPosition].service == newList[newItemPosition].service
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Uses the same service comparison as identity, so items matched as the same are also
        // reported as unchanged and get no change event.
        return old.service == new.service
    }
}
