package com.calvitec.link.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.calvitec.link.screens.ViewState
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment

/**
 * Base for fragments that redraw the whole screen from the view model's single ViewState stream.
 */
abstract class ViewStateFragment<VS : ViewState> : VMBaseFragment() {

    abstract val viewModel: ViewStateViewModel<VS>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the fragment's view lifecycle. A null state is skipped, so render only ever receives
        // non-null values.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            it?.let { render(it) }
        })
    }

    abstract fun render(viewState: VS)
}
