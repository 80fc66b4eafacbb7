/*
 * Runs the password-recovery form. Each edit to the email field is copied into the view model, and
 * the recover button launches its suspending recoverPassword call. Every state the view model
 * emits goes to render, which shows the email error and enables the button. Once recovery
 * succeeds, render swaps the button for a success message.
 */
package com.calvitec.link.screens.recoverpassword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalrivex.harmony.kotlin.android.ext.onClick
import com.zalrivex.harmony.kotlin.android.ext.onTextChanged
import kotlinx.coroutines.launch

class RecoverPasswordActivity : NavigatorActivity() {

    private val viewModel by lazy{ ViewModelProviders.of(this, viewModelFactory).get(RecoverPasswordViewModel::class.java)}
    override val containerViewToNotifyConnectionStatus: View by lazy { findViewById<CoordinatorLayout>(R.id.container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_password)

        // Null emissions are ignored, so only real states reach render.
        viewModel.viewState.observe(this) {
            it?.let { render(it) }
        }

        findViewById<TextInputEditText>(R.id.tv_email).run {
            // Runs on every text change, so the view model always holds the field's current text.
            onTextChanged { viewModel.email = it.toString() }
        }

        findViewById<Button>(R.id.btn_recover).run {
            // Each click starts a new coroutine; the result comes back as state changes, not as a
            // return value.
            onClick { launch{viewModel.recoverPassword()} }
        }
    }

    fun render(viewState: RecoverPasswordViewState) {

        if (viewState.loading)
            showProgress(TAG)
        else
            hideProgress()

        // A null emailError removes any error shown under the field.
        findViewById<TextInputLayout>(R.id.tip_email).error = viewState.emailError
        findViewById<Button>(R.id.btn_recover).isEnabled = viewState.canResetPassword
        // On success the button is hidden and the success text is shown. While success is false
        // the reverse holds.
        findViewById<Button>(R.id.btn_recover).visibility = if (viewState.success) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_succes).visibility = if (viewState.success) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = "RecoverPasswordActivity"
    }
}
