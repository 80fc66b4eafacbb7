/*
 * Saves a notification-permission flag by handing it to a PutInteractor with
 * NotificationCheckQuery, running on the injected scope's context and returning the Boolean that
 * interactor gives back.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.ble.query.NotificationCheckQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SetNotificationPermissionInteractor(
    private val putNotificationCheckInteractor: PutInteractor<Boolean>,
    private val coroutineScope: CoroutineScope) {

    suspend operator fun invoke(check: Boolean): Boolean =
        withContext(coroutineScope.coroutineContext) {
            putNotificationCheckInteractor(check, NotificationCheckQuery)
        }
}
