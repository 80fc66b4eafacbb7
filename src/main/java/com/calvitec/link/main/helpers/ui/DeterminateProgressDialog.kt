/*
 * Shows a non-cancelable dialog with a progress bar from 0 to 100 over a transparent window.
 * Callers push values through updateProgress once the view exists. A null outcome animates the bar
 * and percent label toward the new value, true shows a check mark and closes after a second, and
 * false closes at once with a short toast.
 */
package com.calvitec.link.main.helpers.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.calvitec.link.R

class DeterminateProgressDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.loading_progress_determinate, container, false)
        // The user cannot close the dialog by back press or outside touch, so only updateProgress
        // dismisses it.
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.also { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Progress values passed to updateProgress are read as percentages of this maximum.
        this.view!!.findViewById<ProgressBar>(R.id.progress_bar)?.also { progressBar ->
            progressBar.max = 100
        }
    }

    /**
     * Requires the dialog view to exist. The progress argument is used only when
     * isCompletedWithoutErrors is null.
     */
    fun updateProgress(progress: Int, isCompletedWithoutErrors: Boolean?) {
        view!!.findViewById<ProgressBar>(R.id.progress_bar)?.also {
            if(null != isCompletedWithoutErrors){
                if(isCompletedWithoutErrors){

                    this.view!!.findViewById<AppCompatTextView>(R.id.percent_progress).visibility = View.GONE
                    this.view!!.findViewById<AppCompatImageView>(R.id.iv_check).visibility = View.VISIBLE
                    // The check mark stays visible for 1000 ms before the bar resets and the
                    // dialog closes.
                    Handler().postDelayed({
                        it.progress = 0
                        dismiss()
                    }, 1000)

                }else{
                    it.progress = 0
                    dismiss()
                    Toast.makeText(this.context, R.string.ls_error_twonav_not_subscribed, Toast.LENGTH_SHORT).show()
                }
            }else{
                this.view!!.findViewById<AppCompatTextView>(R.id.percent_progress).visibility = View.VISIBLE
                this.view!!.findViewById<AppCompatImageView>(R.id.iv_check).visibility = View.GONE
                // Animates from the bar's current value, so going from 40 to 60 steps the bar and
                // label from 40% to 60% over 350 ms.
                ValueAnimator.ofInt(it.progress, progress).apply {
                    duration = 350
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Int
                        it.progress = animatedValue
                        this@DeterminateProgressDialog.view?.findViewById<AppCompatTextView>(R.id.percent_progress)?.text = "$animatedValue%"
                    }
                }.start()
            }
        }
    }
}
