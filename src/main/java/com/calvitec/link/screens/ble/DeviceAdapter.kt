/*
 * Shows nearby Bluetooth devices as rows in a RecyclerView and reports the tapped device through
 * the onDeviceSelected callback. Assigning data runs a DiffUtil pass with StringDiffCallback
 * against the current list, so rows are inserted, removed or moved by address instead of reloading
 * the whole list. Each row shows the device name and an image found by the resource name that the
 * library Device model builds from that name and address.
 */
package com.calvitec.link.screens.ble

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calvitec.link.R
import com.zalrivex.ble.model.Device

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_device.view.*

class DeviceAdapter(
    private val onDeviceSelected: (BluetoothDevice) -> Unit
) : RecyclerView.Adapter<DeviceAdapter.StringViewholder>() {

    // Replace the list by assigning a new one; the setter compares it with the previous list
    // before storing it.
    var data: List<BluetoothDevice> = listOf()
        set(newList) {
            // The diff runs on the calling thread, so its cost grows with the sizes of both lists.
            val result = DiffUtil.calculateDiff(
                StringDiffCallback(
                    oldList = field,
                    newList = newList
                )
            )
            result.dispatchUpdatesTo(this)
            field = newList
        }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringViewholder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_device, parent, false)
        return StringViewholder(view)
    }

    override fun onBindViewHolder(
        holder: StringViewholder,
        position: Int
    ) {
        holder.bind(data[position])
    }

    inner class StringViewholder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: BluetoothDevice) {
            // name can be null for a device that has not reported one, which leaves the text
            // empty.
            itemView.tv_device_name.text = item.name

            // A Device is built only to get its imageBig resource name.
            val device = Device(
                rawName = item.name,
                address = item.address
            )

            // Looks up the device drawable by its resource name; a failed lookup leaves the image unchanged
            val imageRes = try {
                // imageRes is null only when the context is missing or the lookup throws.
                itemView.context?.resources?.getIdentifier(
                    device.imageBig,
                    "drawable",
                    itemView.context?.packageName
                )
            } catch (e: Exception) {
                null
            }

            imageRes?.let {
                itemView.iv_device.setImageResource(it)
            }

            // The click handler is reset on every bind, so a recycled row always reports its
            // current item.
            itemView.container.setOnClickListener {
                onDeviceSelected(item)
            }
        }
    }
}
