/*
 * Tells DiffUtil how two device lists differ, treating a device's address as its only identity.
 * The adapter builds a new instance for each list change.
 */
package com.calvitec.link.screens.ble

import android.bluetooth.BluetoothDevice

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback(
    private val oldList: List<BluetoothDevice>,
    private val newList: List<BluetoothDevice>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Two entries are the same row when their addresses match, so reordering the list becomes
        // moves.
        return oldList[oldItemPosition].address == newList[newItemPosition].address
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Contents are also judged by address alone, so entries with equal addresses count as
        // unchanged even when other fields differ.
        val address = oldList[oldItemPosition].address
        val address1 = newList[newItemPosition].address
        return address == address1
    }

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
}
