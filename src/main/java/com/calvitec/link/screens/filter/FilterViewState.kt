package com.calvitec.link.screens.filter

import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.ViewState
import com.calvitec.link.screens.filter.model.CalendarSelection

/**
 * An immutable snapshot that FilterFragment.render draws: loading toggles progress, categories and
 * selectedCategories feed the list, and calendarSelection sets the label and tab.
 */
data class FilterViewState(
    val error: Error?,
    val loading: Boolean,
    val categories: List<Category>,
    val selectedCategories: Set<Category>,
    val calendarSelection: CalendarSelection
) : ViewState
