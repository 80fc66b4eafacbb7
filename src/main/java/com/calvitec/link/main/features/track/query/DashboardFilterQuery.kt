/*
 * Keys a dashboard filter by its category and calendar selection alone, with no page.
 */
package com.calvitec.link.main.features.track.query

import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

class DashboardFilterQuery(
    val category: Category?,
    val calendarSelection: CalendarSelection?,
) : KeyQuery(key(category, calendarSelection)) {

    private companion object {
        /**
         * The text is built as in the activities key but stored as its String.hashCode in decimal,
         * which may carry a minus sign.
         */
        val key: (Category?, CalendarSelection?) -> String = { category, calendarSelection ->
            ((category?.name ?: "default") + calendarSelection?.let { "::$calendarSelection" }.orEmpty()).hashCode().toString()
        }
    }
}
