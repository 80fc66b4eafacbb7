/*
 * Builds the repository key for one page of activities from the optional category and calendar
 * selection. The filter text is md5-hashed and the page number is appended after a slash, so keys
 * for different pages share one prefix.
 */
package com.calvitec.link.main.features.track.query

import android.util.Log
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.helpers.md5
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

class ActivitiesQuery(
    val category: Category?,
    val calendarSelection: CalendarSelection?,
    val page: Int,
) : KeyQuery(key(category, calendarSelection, page)) {
    private companion object {
        /**
         * With no category and no selection the hashed text is just "default". A non-null
         * selection adds "::" plus its string form. Page 3 then gives md5("default") + "/3".
         */
        val key: (Category?, CalendarSelection?, Int) -> String = { category, calendarSelection, page ->
            val s = (category?.name ?: "default") + calendarSelection?.let { "::$calendarSelection" }.orEmpty()
            Log.d("trackquery", "Activities: $s/$page")
            s.md5() + "/$page"
        }
    }
}
