/*
 * Binds ConnectedService items to rows that show a status text, a status colour and a service
 * image. Assigning data works out the difference between the old and new lists with
 * ConnectedServiceDiffCallback and sends only the resulting insert, remove and move events to the
 * RecyclerView. Rows are then bound from the current list by position.
 */
package com.calvitec.link.screens.settings.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvitec.link.R
import com.calvitec.link.main.features.settings.model.ConnectedService
import com.zalrivex.harmony.kotlin.android.ext.setTextColor as setTextColorRes
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_connected_service.view.*

class ConnectedServicesAdapter : RecyclerView.Adapter<ConnectedServicesAdapter.ConnectedServiceViewholder>() {
    // Starts empty, so the first assignment is reported as a plain insert of every item.
    var data: List<ConnectedService> = listOf()
        set(newList) {
            // The diff needs the old list, so field is replaced only after the diff has been
            // computed and dispatched.
            val diffResult = DiffUtil.calculateDiff(ConnectedServiceDiffCallback(field, newList))
            diffResult.dispatchUpdatesTo(this)
            field = newList
        }


    // Inner so it can reach the adapter; LayoutContainer gives the synthetic view lookups a
    // container to search.
    inner class ConnectedServiceViewholder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: ConnectedService) =
                with(itemView) {
                    // The colour and the text both depend on connected, so a connected item shows
                    // colorPrimary with the connected string and any other item shows pastel_red
                    // with the disconnected string.
                    tv_status.setTextColorRes(
                            if (item.connected) R.color.colorPrimary
                            else R.color.pastel_red
                    )

                    tv_status.setText(if (item.connected) R.string.ls_settings_connected else R.string.ls_settings_disconnected)
                    // Glide is tied to the image view, and a recycled row gets the new item's
                    // image loaded into the same view.
                    Glide.with(iv_service)
                            .load(item.imageUrl)
                            .into(iv_service)
                }

    }


    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedServiceViewholder =
            ConnectedServiceViewholder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_connected_service, parent, false))

    override fun onBindViewHolder(holder: ConnectedServiceViewholder, position: Int) {
        // Positions index straight into data, which matches getItemCount.
        holder.bind(data[position])
    }
}
