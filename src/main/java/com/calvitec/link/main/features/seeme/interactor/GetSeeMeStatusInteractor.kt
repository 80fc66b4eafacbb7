/*
 * Reads the current SeeMe status by passing the fixed status query to a generic get interactor,
 * run in the supplied scope's coroutine context.
 */
package com.calvitec.link.main.features.seeme.interactor

import com.calvitec.link.main.features.seeme.model.SeeMeStatus
import com.calvitec.link.main.features.seeme.query.SeeMeStatusQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetSeeMeStatusInteractor(
    private val getSeemeStatus: GetInteractor<SeeMeStatus>,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Callers suspend until the lookup completes, and any exception it throws reaches them.
     */
    suspend operator fun invoke(): SeeMeStatus = withContext(coroutineScope.coroutineContext) {
        getSeemeStatus(SeeMeStatusQuery)
    }

}
