/*
 * Turns a Boolean notification check into a three-way status. The injected GetInteractor is called
 * with NotificationCheckQuery in the scope's context, and true and false map to ALLOWED and
 * NOT_ALLOWED.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.ble.query.NotificationCheckQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class NotificationsPermissionInteractor(
    private val getNotificationCheckInteractor: GetInteractor<Boolean>,
    private val coroutineScope: CoroutineScope
) {
    /**
     * value mirrors the check's result, with null standing for the case where the check threw.
     */
    enum class NotifucationStatus(val value: Boolean?) {
        ALLOWED(true),
        NOT_ALLOWED(false),
        NOT_FOUND(null)
    }

    suspend operator fun invoke(): NotifucationStatus {
        return withContext(coroutineScope.coroutineContext) {
            try {
                if (getNotificationCheckInteractor(NotificationCheckQuery)) {
                    NotifucationStatus.ALLOWED
                } else {
                    NotifucationStatus.NOT_ALLOWED
                }
            } catch (exception: Exception) {
                NotifucationStatus.NOT_FOUND
            }
        }
    }
}
