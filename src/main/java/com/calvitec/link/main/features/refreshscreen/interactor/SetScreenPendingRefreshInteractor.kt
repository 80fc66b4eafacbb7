/*
 * Flags a screen for refresh by storing its tag under a query keyed by that same tag.
 */
package com.calvitec.link.main.features.refreshscreen.interactor

import com.calvitec.link.main.features.refreshscreen.query.PendingRefreshScreenQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor

class SetScreenPendingRefreshInteractor(private val putInteractor: PutInteractor<String>) {
    suspend operator fun invoke(tag: String) {
        putInteractor(tag, PendingRefreshScreenQuery(tag))
    }
}
