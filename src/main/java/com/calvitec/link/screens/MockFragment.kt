/*
 * Fills a page with a fragment that renders nothing: its state type is a single object, its screen
 * group is the dashboard's, and every callback is a no-op.
 */
package com.calvitec.link.screens

import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.navigation.NavigatorFragment

/**
 * A placeholder page: no view and nothing to show.
 */
class MockFragment : NavigatorFragment<MockViewState>() {

    override val screenGroup: ScreenGroup
        get() = DashboardGroup

    /**
     * Created on first access and scoped to this fragment by ViewModelProviders, so the same model
     * outlives configuration changes.
     */
    override val viewModel: MockViewModel by lazy { ViewModelProviders.of(this)[MockViewModel::class.java] }

    override fun onNotifyConnectionStatus(status: Int) = Unit

    override fun render(viewState: MockViewState) = Unit
}

object MockViewState : ViewState

class MockViewModel : ViewStateViewModel<MockViewState>()
