/*
 * Reads and writes one stored Boolean under the key show_pairing. The no-argument invoke reads it
 * and the Boolean invoke writes it. Both run in the injected scope's context.
 */
package com.calvitec.link.main.features.user.interactor

import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ShowPairingScreenInteractor(
    private val getInteractor: GetInteractor<Boolean>,
    private val putInteractor: PutInteractor<Boolean>,
    private val coroutineScope: CoroutineScope
) {

    suspend operator fun invoke() =
        withContext(coroutineScope.coroutineContext) {
            // A missing value or any exception while reading yields true, so the result stays true
            // until false has been stored.
            try {
                getInteractor.invoke(KeyQuery(SHOW_PAIRING_KEY)) ?: true
            } catch (e: Exception) {
                true
            }
        }

    /**
     * Writes under the same key that the read uses. Storing false overrides the default of true.
     */
    suspend operator fun invoke(show: Boolean) =
        withContext(coroutineScope.coroutineContext) {
            putInteractor.invoke(show, KeyQuery(SHOW_PAIRING_KEY))
        }

    companion object {
        private const val SHOW_PAIRING_KEY = "show_pairing"
    }

}
