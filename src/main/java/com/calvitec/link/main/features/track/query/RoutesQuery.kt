/*
 * Keys one page of routes from the category, the calendar selection's range and an optional
 * directory path. Each part becomes a slash-separated segment with the page last, so a key without
 * its final segment still covers every page of that filter and directory.
 */
package com.calvitec.link.main.features.track.query

import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.helpers.md5
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

class RoutesQuery(
    val category: Category?,
    val calendarSelection: CalendarSelection?,
    val directoryPath: List<String> = emptyList(),
    val page: Int,
) : KeyQuery(key(category, calendarSelection, directoryPath, page)) {

    private companion object {
        /**
         * Here the selection contributes range() rather than its plain string form. Path ["a","b"]
         * at page 0 gives md5(filter)/md5("a/b")/0.
         */
        val key: (Category?, CalendarSelection?, List<String>, Int) -> String =
            { category, calendarSelection, directoryPath, page ->
                ((category?.name ?: "default") + calendarSelection?.let { "::${calendarSelection.range()}" }.orEmpty())
                    .md5()
                    .let { start ->
                        if (directoryPath.isNotEmpty()) {
                            // The segments are joined with "/" before hashing, so the directory
                            // adds exactly one segment to the key.
                            val directoryKey = directoryPath.joinToString("/").md5()
                            "$start/$directoryKey"
                        } else {
                            // An empty path adds no segment, leaving just md5(filter)/page.
                            start
                        }
                    }
                    .let { start ->
                        "$start/$page"
                    }
            }
    }
}
