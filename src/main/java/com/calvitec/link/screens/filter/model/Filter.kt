/*
 * Pairs an optional category with a calendar selection. Equality and hashing use the category id,
 * the selection type and the selection's formatted text. Two selections whose dates format
 * identically therefore compare equal.
 */
package com.calvitec.link.screens.filter.model

import com.calvitec.link.main.features.track.model.Category

data class Filter(
        val category: Category?,
        val calendarSelection: CalendarSelection
) {
    override fun equals(obj: Any?): Boolean {
        return (obj is Filter) &&
                (obj.category?.id == category?.id) &&
                calendarSelection.selectionType == obj.calendarSelection.selectionType &&
                calendarSelection.toString() == obj.calendarSelection.toString()
    }

    override fun hashCode(): Int {
        var result = category?.id.hashCode()
        result = 31 * result + calendarSelection.selectionType.hashCode()
        result = 31 * result + calendarSelection.toString().hashCode()
        return result
    }
}
