package com.calvitec.link.main.features.files

import com.calvitec.link.main.features.category.query.ActivitiesSelectedCategories
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.calvitec.link.screens.filter.model.Filter
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.repository.GetRepository
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The filter a list or the dashboard starts from.
 */
class FilterInteractorTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val stored = mutableMapOf<String, Filter>()

    private val filters = FilterInteractor(GetInteractor(scope, object : GetRepository<Filter> {
        override suspend fun get(query: Query, operation: Operation) =
            stored[(query as KeyQuery).key] ?: throw DataNotFoundException()

        override suspend fun getAll(query: Query, operation: Operation) = stored.values.toList()
    }), scope)

    @Test
    fun `the stored filter is used, and without one the month from today at midnight`() = runBlocking {
        val bikes = Filter(Category("tracks.common.bike", "Bike", true),
            CalendarSelection(Calendar.getInstance().time, CalendarSelection.SelectionType.YEARLY))
        stored["categories_activities"] = bikes
        assertSame(bikes, filters(ActivitiesSelectedCategories()))

        stored.clear()
        val default = filters(ActivitiesSelectedCategories())
        assertNull(default.category)
        assertEquals(CalendarSelection.SelectionType.MONTHLY, default.calendarSelection.selectionType)
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.time
        assertEquals(midnight, default.calendarSelection.date)
    }
}
