/*
 * Shows a filter screen for one ScreenGroup, with a selectable category list and a calendar period
 * picker made of year/month/week tabs and next/previous arrows. Each user action goes to
 * FilterViewModel along with the screen group. The view model sends FilterViewState back through
 * render, which updates the progress indicator, the date label, the selected tab and the list. For
 * Routes, the tabs and calendar controls are hidden. The screen group comes from the arguments
 * bundle that newInstance builds.
 */
package com.calvitec.link.screens.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorFragment
import com.calvitec.link.screens.Routes
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.calvitec.link.screens.tracklist.TrackListFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class FilterFragment : NavigatorFragment<FilterViewState>() {

    /**
     * Resolved on first use, so arguments must already be set; if they are missing, the !! throws.
     */
    override val screenGroup: ScreenGroup by lazy {
        arguments!!.getSerializable(TrackListFragment.SCREEN_GROUP) as ScreenGroup
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    /**
     * Lazy because it needs the view, so it must not be read before onCreateView has returned.
     */
    override val containerViewToNotifyConnectionStatus: View by lazy { requireView().findViewById<CoordinatorLayout>(R.id.container) }

    override val viewModel: FilterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel::class.java)
    }

    override fun onNotifyConnectionStatus(status: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launch {
            // The adapter gets the view model's select, deselect and select-all callbacks. It is
            // attached inside a coroutine, so a render that runs before this may find no adapter
            // yet.
            requireView().findViewById<RecyclerView>(R.id.list).adapter = CategoriesAdapter(
                viewModel::onActionDidSelect,
                viewModel::onActionDidDeselect,
                viewModel::onActionDidSelectAll,
                screenGroup
            )
        }

        // For Routes there is no date filtering, so the period tabs and the calendar controls are
        // hidden.
        if (screenGroup == Routes) {
            requireView().findViewById<TabLayout>(R.id.tabs).visibility = (View.GONE)
            requireView().findViewById<Group>(R.id.group_calendar).visibility = (View.GONE)
        }

        requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.select()
                // The position order must match the one in render: for example, tapping the tab at
                // position 1 sends MONTHLY to onActionDidChange.
                val selectionType = when (tab.position) {
                    0 -> CalendarSelection.SelectionType.YEARLY
                    1 -> CalendarSelection.SelectionType.MONTHLY
                    2 -> CalendarSelection.SelectionType.WEEKLY
                    else -> throw IllegalArgumentException("Tabs out of range")
                }
                viewModel.onActionDidChange(selectionType, screenGroup)
            }

            // When render selects the tab that is already selected, TabLayout reports a reselect
            // rather than a new selection. Because this is ignored, re-rendering does not call
            // onActionDidChange again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Nothing to do...
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Nothing to do...

            }

        })

        // Started in a coroutine because loading categories is a suspend call.
        launch { viewModel.onEventLoadCategories(screenGroup) }

        if (screenGroup == Routes) {
            requireView().findViewById<TabLayout>(R.id.tabs).visibility = View.GONE
        }

        // Close clears the filter through onActionClean before leaving, while OK leaves with the
        // current choices kept.
        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            viewModel.onActionClean(screenGroup)
            getRouter(screenGroup).exit()
        }

        requireView().findViewById<ImageView>(R.id.btn_ok).setOnClickListener {
            getRouter(screenGroup).exit()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_next).setOnClickListener {
            viewModel.onActionNextDate(screenGroup)
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_previous).setOnClickListener {
            viewModel.onActionPreviousDate(screenGroup)
        }
    }

    /**
     * The tab chosen here fires onTabSelected only when it differs from the current tab.
     */
    override fun render(viewState: FilterViewState) {
        if (viewState.loading) {
            showProgress(TAG)
        } else {
            hideProgress()
        }
        requireView().findViewById<TextView>(R.id.tv_date).text =
            viewState.calendarSelection.toString()
        with(requireView().findViewById<TabLayout>(R.id.tabs)) {
            when (viewState.calendarSelection.selectionType) {
                CalendarSelection.SelectionType.YEARLY -> getTabAt(0)?.select()
                CalendarSelection.SelectionType.MONTHLY -> getTabAt(1)?.select()
                CalendarSelection.SelectionType.WEEKLY -> getTabAt(2)?.select()
                else -> { }
            }
        }

        (requireView().findViewById<RecyclerView>(R.id.list).adapter as? CategoriesAdapter)?.let {
            // Reached only once the adapter is attached; earlier renders skip the list because of
            // the safe cast.
            it.data = viewState.categories
            it.selectedItems = viewState.selectedCategories
        }
    }

    companion object {
        private const val SCREEN_GROUP = "SCREEN_GROUP"

        const val TAG = "FilterFragment"
        /**
         * Stores the group under the "SCREEN_GROUP" key in a fresh arguments bundle.
         */
        fun newInstance(screenGroup: ScreenGroup) = FilterFragment().apply {
            arguments = bundleOf(SCREEN_GROUP to screenGroup)
        }
    }
}
