/*
 * Drives FilterViewModel with an in-memory Filter store and a fixed list of three categories. It
 * checks how the calendar period moves and how the category choice is kept for each screen group.
 * Every test first loads a group with onEventLoadCategories, which fills viewState from that
 * group's stored Filter, or from today when none is stored. Each later action updates viewState
 * and writes the group's Filter back to the same store that FilterInteractor reads, so stored()
 * shows what was saved.
 */
package com.calvitec.link.screens.filter

import android.app.Application
import com.calvitec.link.main.features.category.query.ActivitiesSelectedCategories
import com.calvitec.link.main.features.category.query.DashboardSelectedCategories
import com.calvitec.link.main.features.category.query.RoutesSelectedCategories
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.Activities
import com.calvitec.link.screens.DashboardGroup
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.calvitec.link.screens.filter.model.CalendarSelection.SelectionType.MONTHLY
import com.calvitec.link.screens.filter.model.CalendarSelection.SelectionType.WEEKLY
import com.calvitec.link.screens.filter.model.CalendarSelection.SelectionType.YEARLY
import com.calvitec.link.screens.filter.model.Filter
import com.zalrivex.ble.TestLogger
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.ext.Dates
import com.zalrivex.harmony.kotlin.core.ext.currentYear
import com.zalrivex.harmony.kotlin.core.ext.monthOfYear
import com.zalrivex.harmony.kotlin.core.ext.week
import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val running = Category("tracks.common.running", "Running", true)
    private val bike = Category("tracks.common.bike", "Bike", true)
    private val filters = InMemoryDataSource<Filter>()
    /**
     * One InMemoryDataSource serves as the get, put and delete side, so whatever the view model
     * puts is what getFilter reads back.
     */
    private val filterRepository = SingleDataSourceRepository(filters, filters, filters)
    private val getFilter = FilterInteractor(GetInteractor(scope, filterRepository), scope)
    private val categories = object : GetDataSource<Category> {
        override suspend fun get(query: Query): Category = throw UnsupportedOperationException()
        // The inactive "old" category sits between the two active ones. The view model is expected
        // to drop it and keep the others in order.
        override suspend fun getAll(query: Query) = listOf(running, Category("old", "Old", false), bike)
    }
    private val viewModel = FilterViewModel(
        GetAllInteractor(scope, categories.toGetRepository()),
        PutInteractor(scope, filterRepository), getFilter, DeleteInteractor(scope, filterRepository), TestLogger
    )

    /**
     * Both getters read the latest viewState and throw a null-pointer exception if no state has
     * been published yet.
     */
    private val selection get() = viewModel.viewState.value!!.calendarSelection
    private val selected get() = viewModel.viewState.value!!.selectedCategories

    /**
     * Runs the interactor to completion, so an assertion sees the Filter as it stands in the store
     * at that moment.
     */
    private fun stored(query: com.calvitec.link.main.features.category.query.CategoriesQuery) = runBlocking { getFilter(query) }

    @Test
    fun periodsMoveOneYearMonthOrWeekAndAreStored() {
        // Stores a monthly selection dated 17 June 2020 for the dashboard group before loading it.
        runBlocking { filters.put(DashboardSelectedCategories(), Filter(null, CalendarSelection(Dates.of(2020, Calendar.JUNE, 17, 0, 0, 0), MONTHLY))) }
        runBlocking { viewModel.onEventLoadCategories(DashboardGroup) }

        viewModel.onActionPreviousDate(DashboardGroup)
        // Stepping back from 17 June lands on 1 May, so moving a month also snaps the date to the
        // first day of the period.
        assertEquals(Dates.of(2020, Calendar.MAY, 1, 0, 0, 0), selection.date)
        viewModel.onActionNextDate(DashboardGroup)
        viewModel.onActionNextDate(DashboardGroup)
        // Two steps forward go from 1 May through 1 June to 1 July.
        assertEquals(Dates.of(2020, Calendar.JULY, 1, 0, 0, 0), selection.date)
        // The stored selection equals the one on screen, so every step is written back.
        assertEquals(selection, stored(DashboardSelectedCategories()).calendarSelection)

        viewModel.onActionDidChange(WEEKLY, DashboardGroup)
        // Week numbers are compared relative to this one, so the test does not depend on which day
        // the switch to weekly keeps.
        val week = selection.date.week
        viewModel.onActionPreviousDate(DashboardGroup)
        assertEquals(week - 1, selection.date.week)
        viewModel.onActionNextDate(DashboardGroup)
        assertEquals(week, selection.date.week)

        viewModel.onActionDidChange(YEARLY, DashboardGroup)
        viewModel.onActionPreviousDate(DashboardGroup)
        assertEquals(2019, selection.date.currentYear)
        viewModel.onActionNextDate(DashboardGroup)
        assertEquals(2020, selection.date.currentYear)
        // Back from 2020 gives 2019 and forward returns to 2020. The stored type shows that the
        // switch to YEARLY was saved as well.
        assertEquals(YEARLY, stored(DashboardSelectedCategories()).calendarSelection.selectionType)
    }

    @Test
    fun weeksRunOnAcrossTheYearsEnd() {
        // In the default (US) week numbering, 2022 ends with a 53rd week, and 30 December 2024 lies
        // in week 1 of 2025.
        fun load(date: Date) = runBlocking {
            // Each load overwrites the stored Filter and reloads, so stepping restarts from the
            // given date whatever happened before.
            filters.put(DashboardSelectedCategories(), Filter(null, CalendarSelection(date, WEEKLY)))
            viewModel.onEventLoadCategories(DashboardGroup)
        }
        // Compares the start of the selection's range at midnight, that is, the first day of the
        // week rather than the stored date.
        fun assertStart(year: Int, month: Int, day: Int) =
            assertEquals(Dates.of(year, month, day, 0, 0, 0), selection.range().start)

        // From the week of 19 December 2022, forward reaches 26 December and then 2 January 2023,
        // and back returns to 26 December. The 53rd week is neither skipped nor repeated.
        load(Dates.of(2022, Calendar.DECEMBER, 19, 0, 0, 0))
        viewModel.onActionNextDate(DashboardGroup)
        assertStart(2022, Calendar.DECEMBER, 26)
        viewModel.onActionNextDate(DashboardGroup)
        assertStart(2023, Calendar.JANUARY, 2)
        viewModel.onActionPreviousDate(DashboardGroup)
        assertStart(2022, Calendar.DECEMBER, 26)

        // Starting on 30 December 2024, which already counts as week 1 of 2025, forward moves
        // exactly seven days to 6 January.
        load(Dates.of(2024, Calendar.DECEMBER, 30, 0, 0, 0))
        viewModel.onActionNextDate(DashboardGroup)
        assertStart(2025, Calendar.JANUARY, 6)
    }

    @Test
    fun nextNeverGoesPastToday() {
        // Nothing is stored here, so the load starts from the current period.
        runBlocking { viewModel.onEventLoadCategories(DashboardGroup) }
        for (type in listOf(YEARLY, MONTHLY, WEEKLY)) {
            viewModel.onActionDidChange(type, DashboardGroup)
            val current = selection
            // For each period type, forward from the current period leaves the selection equal to
            // what it was.
            viewModel.onActionNextDate(DashboardGroup)
            assertEquals(current, selection)
        }
        // monthOfYear is compared with Calendar.MONTH, which counts from 0, so the default date
        // lies in the current month.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), selection.date.monthOfYear)
    }

    @Test
    fun categoriesAreAllSportsOrOneAtATimePerGroup() {
        runBlocking { viewModel.onEventLoadCategories(Activities) }
        // Only the active categories appear, in their original order.
        assertEquals(listOf(running, bike), viewModel.viewState.value!!.categories)
        // An empty selection means all sports.
        assertEquals(emptySet<Category>(), selected)

        viewModel.onActionDidSelect(running, Activities)
        assertEquals(setOf(running), selected)
        viewModel.onActionDidSelect(bike, Activities)
        // Selecting bike replaces running, so at most one category is selected at a time.
        assertEquals(setOf(bike), selected)
        assertEquals(bike, stored(ActivitiesSelectedCategories()).category)
        // Selections are stored per group. Routes has nothing stored, yet getFilter still returns
        // a Filter, just with a null category.
        assertNull(stored(RoutesSelectedCategories()).category)

        viewModel.onActionDidDeselect(bike, Activities)
        // Deselecting the only selected category clears it both on screen and in the store.
        assertEquals(emptySet<Category>(), selected)
        assertNull(stored(ActivitiesSelectedCategories()).category)

        viewModel.onActionDidSelect(running, Activities)
        viewModel.onActionDidSelectAll(Activities)
        // Select all empties the selection and stores a null category, the same state as no
        // choice.
        assertEquals(emptySet<Category>(), selected)
        assertNull(stored(ActivitiesSelectedCategories()).category)
    }
}
