/*
 * Shows a modal spinner whose own window background is cleared, so only the inflated layout is
 * seen.
 */
package com.calvitec.link.main.helpers.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.calvitec.link.R

/**
 * A spinner shown while work without a known length runs; only the owner dismisses it.
 */
class ProgressLoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set on every creation, so back presses and taps outside never close it; only dismiss()
        // by the owner does.
        isCancelable = false
        return inflater.inflate(R.layout.loading_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done once the view exists, when the dialog window is set up. Both are null-checked
        // because a DialogFragment shown embedded has no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
