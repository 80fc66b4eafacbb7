/*
 * Stores a bonded device under the DeviceQuery object through the injected PutRepository, inside
 * the injected scope's context. It returns whatever Device the repository's put hands back.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.ble.model.Device
import com.zalrivex.ble.query.DeviceQuery
import com.zalrivex.harmony.kotlin.core.repository.PutRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SaveDeviceBondedInteractor(
    private val putRepository: PutRepository<Device>,
    private val coroutineScope: CoroutineScope
) {
    suspend operator fun invoke(device: Device): Device {
        return withContext(coroutineScope.coroutineContext) {
            putRepository.put(DeviceQuery, device)
        }
    }
}
