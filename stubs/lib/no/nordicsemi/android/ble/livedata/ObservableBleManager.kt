// Stand-in for Nordic's ble-livedata ObservableBleManager (not served; the ble module it builds on is).
package no.nordicsemi.android.ble.livedata

import android.content.Context
import no.nordicsemi.android.ble.BleManager

/**
 * A BleManager base for device managers; it adds nothing the app uses.
 */
abstract class ObservableBleManager(context: Context) : BleManager(context)
