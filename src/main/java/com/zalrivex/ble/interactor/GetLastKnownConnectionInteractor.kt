/*
 * Reads the stored Int under the key "connection" in the injected scope's coroutine context. A
 * missing entry becomes 0 and every other exception is rethrown to the caller.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.harmony.kotlin.core.repository.GetRepository
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetLastKnownConnectionInteractor(
    private val getRepository: GetRepository<Int>,
    private val coroutineScope: CoroutineScope
) {

    suspend operator fun invoke(): Int {
        return withContext(coroutineScope.coroutineContext) {
            try {
                getRepository.get(KeyQuery("connection"))
            } catch (exception: Exception) {
                // DataNotFoundException yields 0, so callers cannot tell an unset value from a
                // stored 0.
                when (exception) {
                    is DataNotFoundException -> 0
                    else -> throw exception
                }
            }
        }
    }
}
