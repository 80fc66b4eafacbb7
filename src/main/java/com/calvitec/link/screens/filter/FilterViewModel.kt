/*
 * Holds the filter screen's state (the category list, the selected categories and a calendar
 * selection) and stores each change as a Filter under the query for the current screen group.
 * onEventLoadCategories fills the state from active categories and the stored filter. Each action
 * handler reads the current view state, writes a new Filter through putFilter (or removes it
 * through deleteFilter), blocking until that call returns, and only then publishes a copied state.
 * getQuery is the single mapping from screen group to storage key, so load, write and delete for
 * one group all use the same query. Every handler does nothing while viewState holds no value.
 */
package com.calvitec.link.screens.filter

import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.features.category.query.ActivitiesSelectedCategories
import com.calvitec.link.main.features.category.query.AllCategories
import com.calvitec.link.main.features.category.query.CategoriesQuery
import com.calvitec.link.main.features.category.query.DashboardSelectedCategories
import com.calvitec.link.main.features.category.query.RoutesSelectedCategories
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.Activities
import com.calvitec.link.screens.DashboardGroup
import com.calvitec.link.screens.Routes
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.calvitec.link.screens.filter.model.Filter
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.ext.Dates
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking
import logger.Logger

class FilterViewModel @Inject constructor(
        private val getAllCategories: GetAllInteractor<Category>,
        private val putFilter: PutInteractor<Filter>,
        private val getFilter: FilterInteractor,
        @Named("FILTER") private val deleteFilter: DeleteInteractor,
        private val logger: Logger
) : ViewStateViewModel<FilterViewState>(), FilterInteractions {

    init {
        // Starts with no categories, nothing selected and a yearly calendar selection built by
        // Dates.of with hour, minute and second set to zero, so handlers always find a non-null
        // state to copy.
        viewState.value = FilterViewState(
                null,
                false,
                emptyList(),
                emptySet(),
                CalendarSelection(date = Dates.of(hour = 0, minute = 0, second = 0), selectionType = CalendarSelection.SelectionType.YEARLY)
        )
    }

    override suspend fun onEventLoadCategories(screenGroup: ScreenGroup) {
        val categories = try {
            // Keeps only categories whose active is exactly true, so null and false are both
            // dropped; any exception yields an empty list and the screen still loads.
            getAllCategories.invoke(AllCategories()).filter { it.active == true }
        } catch (e: Exception) {
            emptyList<Category>()
        }

        // Unlike the category call, this is not wrapped in try, so a failure here propagates and
        // the state is left unchanged.
        val filter = getFilter.invoke(getQuery(screenGroup))
        viewState.value?.let { vs ->
            vs.copy(
                    categories = categories,
                    selectedCategories = filter.category?.let { category -> setOf(category) } ?: emptySet(),
                    calendarSelection = filter.calendarSelection)
                    .also {
                        // Each handler logs the new state under the simple name of FilterViewState
                        // before publishing it.
                        logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                        viewState.value = it
                    }
        }
    }

    private fun getQuery(screenGroup: ScreenGroup): CategoriesQuery {
        // Any screen group other than the three listed falls back to AllCategories, which is the
        // same query used to load the category list.
        return when (screenGroup) {
            is DashboardGroup -> DashboardSelectedCategories()
            is Activities -> ActivitiesSelectedCategories()
            is Routes -> RoutesSelectedCategories()
            else -> AllCategories()
        }
    }

    override fun onActionNextDate(screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            val calendarSelection = vs.calendarSelection.next()

            // Never move the selection into the future
            val today = Date()
            // If next() lands after the current moment, nothing is stored and the state keeps the
            // old selection. For example, stepping forward from a period whose next start is later
            // than now leaves both storage and the screen unchanged.
            if (calendarSelection.date <= today) {
                // runBlocking holds the calling thread until the write completes, so the state
                // below is published only after the filter is stored.
                runBlocking {
                    // The set holds at most one category, so firstOrNull gives that category or
                    // null when none is selected.
                    val filter = Filter(category = vs.selectedCategories.firstOrNull(), calendarSelection = calendarSelection)
                    putFilter.invoke(filter, getQuery(screenGroup))
                }
            }

            vs.copy(
                    calendarSelection = if (calendarSelection.date <= today) {
                        calendarSelection
                    } else {
                        vs.calendarSelection
                    }
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override fun onActionPreviousDate(screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            val calendarSelection = vs.calendarSelection.previous()

            // Moving backwards has no bound, so every previous step is stored.
            runBlocking {
                val filter = Filter(category = vs.selectedCategories.firstOrNull(), calendarSelection = calendarSelection)
                putFilter.invoke(filter, getQuery(screenGroup))
            }

            vs.copy(
                    calendarSelection = calendarSelection
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override fun onActionDidChange(selectionType: CalendarSelection.SelectionType, screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            val calendarSelection = vs.calendarSelection.copy(selectionType = selectionType)

            runBlocking {
                val filter = Filter(category = vs.selectedCategories.firstOrNull(), calendarSelection = calendarSelection)
                putFilter.invoke(filter, getQuery(screenGroup))
            }

            vs.copy(
                    calendarSelection = calendarSelection
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override fun onActionDidSelectAll(screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            runBlocking {
                // A null category stands for all categories; the current calendar selection is
                // kept.
                val filter = Filter(category = null, calendarSelection = vs.calendarSelection)
                putFilter.invoke(filter, getQuery(screenGroup))
            }

            vs.copy(
                    selectedCategories = emptySet()
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override fun onActionDidSelect(category: Category, screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            val list = vs.selectedCategories.toMutableSet()
            // Clearing before adding keeps single selection: choosing a new category replaces any
            // earlier one.
            list.clear()
            list.add(category)

            runBlocking {
                val filter = Filter(category = category, calendarSelection = vs.calendarSelection)
                putFilter.invoke(filter, getQuery(screenGroup))
            }

            vs.copy(
                    selectedCategories = list.toSet()
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override fun onActionDidDeselect(category: Category, screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            val list = vs.selectedCategories.toMutableSet()
            // Removing a category that is not in the set leaves the set unchanged, but the filter
            // is still written.
            list.remove(category)

            runBlocking {
                // With single selection, the set is usually empty after removal, so the stored
                // category becomes null.
                val filter = Filter(category = list.firstOrNull(), calendarSelection = vs.calendarSelection)
                putFilter.invoke(filter, getQuery(screenGroup))
            }

            vs.copy(
                    selectedCategories = list.toSet()
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override fun onActionClean(screenGroup: ScreenGroup) {
        viewState.value?.let { vs ->
            val list = vs.selectedCategories.toMutableSet()
            list.clear()

            runBlocking {
                // Removes the stored filter for this group rather than writing an empty one. The
                // calendar selection shown on screen is not reset here.
                deleteFilter.invoke(getQuery(screenGroup))
            }

            vs.copy(
                    selectedCategories = list.toSet()
            ).also {
                logger.d(FilterViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

}
