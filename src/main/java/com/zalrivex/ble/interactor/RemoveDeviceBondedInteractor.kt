/*
 * Deletes the stored bonded device by passing the DeviceQuery object to the injected
 * DeleteRepository, running the call in the injected scope's coroutine context.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.ble.query.DeviceQuery
import com.zalrivex.harmony.kotlin.core.repository.DeleteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RemoveDeviceBondedInteractor(
    private val deleteRepository: DeleteRepository,
    private val coroutineScope: CoroutineScope
) {
    suspend operator fun invoke() {
        withContext(coroutineScope.coroutineContext) {
            deleteRepository.delete(DeviceQuery)
        }
    }
}
