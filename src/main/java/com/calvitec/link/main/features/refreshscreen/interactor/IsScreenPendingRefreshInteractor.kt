/*
 * Reports whether a screen tag was flagged for refresh and clears the flag in the same call, so
 * each flag is reported once.
 */
package com.calvitec.link.main.features.refreshscreen.interactor

import com.calvitec.link.main.features.refreshscreen.query.PendingRefreshScreenQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException

class IsScreenPendingRefreshInteractor(
    private val getInteractor: GetInteractor<String>,
    private val deleteInteractor: DeleteInteractor
) {
    suspend operator fun invoke(tag: String): Boolean {
        // DataNotFoundException from the read or the delete gives false; other exceptions
        // propagate.
        return try {
            getInteractor(PendingRefreshScreenQuery(tag))
            // The delete makes later calls for this tag return false until it is flagged again.
            deleteInteractor(PendingRefreshScreenQuery(tag))
            true
        } catch (e: DataNotFoundException) {
            false
        }
    }
}
