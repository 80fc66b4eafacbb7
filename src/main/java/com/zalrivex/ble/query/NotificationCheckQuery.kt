/*
 * Exposes the notification_check key both as a constant and as a singleton KeyQuery.
 */
package com.zalrivex.ble.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

const val NOTIFICATION_KEY = "notification_check"

object NotificationCheckQuery : KeyQuery(NOTIFICATION_KEY)
