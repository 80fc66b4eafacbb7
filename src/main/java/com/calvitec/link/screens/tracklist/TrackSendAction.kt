/*
 * Runs when the user sends a track, inside the fragment's coroutine scope. It shows a progress
 * indicator and stops with an alert if no device is paired. Otherwise it fetches the track's
 * bytes. If the Bluetooth check passes and the fragment is bounded, it sends the bytes through the
 * sync service while showing determinate progress. When the check fails, a toast reports the
 * problem: network unavailable if the fetch failed, and Bluetooth unavailable if the fetch
 * succeeded.
 */
package com.calvitec.link.screens.tracklist

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.calvitec.link.R
import com.calvitec.link.main.features.track.model.Track
import kotlinx.coroutines.launch

internal class TrackSendAction(
    private val fragment: TrackListFragment,
    private val item: Track
) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            fragment.showProgress("Track File")

            if (!fragment.viewModel.isDevicePaired()) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.DialogAnimation
                )

                builder.setTitle(R.string.ls_error_no_device_paired_title)
                builder.setMessage(R.string.ls_error_no_device_paired_message)
                builder.setPositiveButton(R.string.ls_generic_accept) { _, _ -> }
                builder.show()

                // Hides the progress shown at the start before returning, so it does not stay on
                // screen behind the alert.
                return@launch fragment.hideProgress()
            }

            // A failed fetch leaves the data null and is reported as a network error below
            val trackData = try {
                fragment.viewModel.getTrackData(item)
            } catch (e: Exception) {
                null
            }

            // Hidden before either outcome, so that the determinate progress or a toast takes its
            // place.
            fragment.hideProgress()

            if (fragment.bleManager.checkForBluetooh() && trackData != null) {
                // Only a bounded fragment gets a progress view; if it is not bounded, nothing is
                // sent and no message is shown.
                val progress = if (fragment.bounded) fragment.showDeterminateProgress("TrackListFragment") else null
                progress?.let {
                    if (fragment.bounded) {
                        fragment.viewModel.sendFileOverBluetooth(
                            item, trackData, fragment.twoNavSyncService,
                            TrackListFragmentProgressScale(it), TrackListFragmentTransferResult(it, fragment)
                        )
                    }
                }
            } else {
                if (trackData == null) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.ls_error_network_unavailable,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.ls_error_bluetooth_unavailable,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }
}
