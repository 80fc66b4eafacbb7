/*
 * Turns Bluetooth adapter state-change broadcasts into a cold Flow of BluetoothStatus values. Each
 * collection of get registers its own receiver on the injected LocalBroadcastManager and
 * unregisters it when the collector stops. Only single values are supported, because getAll
 * throws.
 */
package com.zalrivex.ble.datasource

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalrivex.harmony.kotlin.core.repository.flowdatasource.FlowGetDataSource
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class BluetoothStatusDataSource(
    private val localBroadcastManager: LocalBroadcastManager,
) : FlowGetDataSource<BluetoothStatus> {

    override fun get(query: Query): Flow<BluetoothStatus> = channelFlow {
        val statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra yields ERROR, which falls to the else branch and is reported as
                // DISCONNECTED.
                val value = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )

                val status = when (value) {
                    BluetoothAdapter.STATE_TURNING_ON -> BluetoothStatus.CONNECTING
                    BluetoothAdapter.STATE_ON -> BluetoothStatus.CONNECTED
                    BluetoothAdapter.STATE_TURNING_OFF -> BluetoothStatus.DISCONNECTING

                    BluetoothAdapter.STATE_OFF -> BluetoothStatus.DISCONNECTED

                    else -> BluetoothStatus.DISCONNECTED
                }

                // trySend does not suspend inside the receiver callback, so a value the channel
                // cannot buffer is dropped instead of blocking.
                trySend(status)
            }
        }

        localBroadcastManager.registerReceiver(
            statusReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        // Keeps the producer open until collection ends; without it the flow would complete at
        // once while the receiver stayed registered.
        awaitClose {
            localBroadcastManager.unregisterReceiver(statusReceiver)
        }
    }

    override fun getAll(query: Query): Flow<List<BluetoothStatus>> {
        throw NotImplementedError()
    }
}
