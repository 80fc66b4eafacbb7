/*
 * Declares the actions the filter screen sends to its view model. Each call carries the
 * ScreenGroup the screen was opened for. Loading categories is a suspend function, so callers must
 * run it from a coroutine.
 */
package com.calvitec.link.screens.filter

import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.filter.model.CalendarSelection

interface FilterInteractions {

    fun onActionDidSelect(category: Category, screenGroup: ScreenGroup)

    fun onActionDidDeselect(category: Category, screenGroup: ScreenGroup)

    suspend fun onEventLoadCategories(screenGroup: ScreenGroup)

    fun onActionDidSelectAll(screenGroup: ScreenGroup)

    fun onActionNextDate(screenGroup: ScreenGroup)

    fun onActionPreviousDate(screenGroup: ScreenGroup)

    fun onActionClean(screenGroup: ScreenGroup)

    fun onActionDidChange(selectionType: CalendarSelection.SelectionType, screenGroup: ScreenGroup)
}
