/*
 * Stores an Int connection value under the fixed key "connection" through the put repository,
 * after switching to the injected scope's coroutine context.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.harmony.kotlin.core.repository.PutRepository
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SetLastKnownConnectionInteractor(
    private val putRepository: PutRepository<Int>,
    private val coroutineScope: CoroutineScope
) {

    suspend operator fun invoke(
        connection: Int
    ) = withContext(coroutineScope.coroutineContext) {
        putRepository.put(KeyQuery("connection"), connection)
    }
}
