/*
 * Base view model holding a screen's state as LiveData, which ViewStateFragment observes and
 * renders.
 */
package com.calvitec.link.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvitec.link.screens.ViewState

abstract class ViewStateViewModel<VS : ViewState> : ViewModel() {

    val viewState = MutableLiveData<VS>()
}
