/*
 * Returns the repository's flow of Bluetooth adapter status, fetched inside the injected scope's
 * context.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.ble.datasource.BluetoothStatus
import com.zalrivex.harmony.kotlin.core.repository.flow.FlowGetRepository
import com.zalrivex.harmony.kotlin.core.repository.operation.DefaultOperation
import com.zalrivex.harmony.kotlin.core.repository.query.VoidQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Get the status of the bluetooth adapter, meaning if it is turned off or on.
 */
class GetBluetoothStatusInteractor(
        private val getBluetoothStatusrepository: FlowGetRepository<BluetoothStatus>,
        private val coroutineScope: CoroutineScope
) {

    /**
     * withContext only governs obtaining the Flow; where its values are produced is up to the
     * repository and the collector.
     */
    suspend operator fun invoke(): Flow<BluetoothStatus> = withContext(coroutineScope.coroutineContext) {
        return@withContext getBluetoothStatusrepository.get(VoidQuery, DefaultOperation)
    }

}
