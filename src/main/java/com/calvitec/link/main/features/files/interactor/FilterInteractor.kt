/*
 * Fetches the Filter for a category query in the injected scope's coroutine context; if the fetch
 * throws, it builds a default Filter instead, so lookup failures reach callers as a value rather
 * than an exception.
 */
package com.calvitec.link.main.features.files.interactor

import com.calvitec.link.main.features.category.query.CategoriesQuery
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.calvitec.link.screens.filter.model.Filter
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.ext.Dates
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FilterInteractor @Inject constructor(
    private val getFilterInteractor: GetInteractor<Filter>,
    private val coroutineScope: CoroutineScope
) {
    suspend operator fun invoke(query: CategoriesQuery): Filter =
        withContext(coroutineScope.coroutineContext) {
            // Any Exception is caught, not just missing data, so every lookup failure gives the
            // same fallback.
            try {
                getFilterInteractor(query)
            } catch (exception: Exception) {
                // Fallback: no category, monthly selection starting today at midnight
                Filter(
                    null,
                    CalendarSelection(
                        Dates.of(hour = 0, minute = 0, second = 0),
                        CalendarSelection.SelectionType.MONTHLY
                    )
                )
            }
        }
}
