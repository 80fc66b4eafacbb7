/*
 * Sign-up screen that copies each form field into a SignupViewModel as the user types and asks
 * that model to sign up when the button is pressed. It redraws field errors, button state,
 * password visibility and progress from the model's view state. Once the model reports signup
 * done, it picks the next screen: device scanning if the pairing flag is set and no bonded device
 * is found, else the tutorial if its flag is set, else home. Results from those two screens clear
 * their flags in onActivityResult and continue the same chain, so the user reaches home after at
 * most both screens.
 */
package com.calvitec.link.screens.login.signup

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.calvitec.link.R
import com.calvitec.link.main.features.user.interactor.ShowPairingScreenInteractor
import com.calvitec.link.main.features.user.interactor.ShowTutotialInteractor
import com.calvitec.link.main.navigation.NavigatorActivity
import com.calvitec.link.screens.DeviceScanningScreen
import com.calvitec.link.screens.TutorialScreen
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.harmony.kotlin.android.ext.onClick
import com.zalrivex.harmony.kotlin.android.ext.onTextChanged
import com.zalrivex.harmony.kotlin.android.ext.setAlfa

import javax.inject.Inject

import kotlinx.coroutines.launch

class SignupActivity : NavigatorActivity() {

    companion object {
        const val TAG = "SignupActivity"
        /**
         * Request codes that tell the tutorial and scanning results apart in onActivityResult, so
         * the two values must differ.
         */
        const val TUTORAL_CODE = 200
        const val PAIRING_CODE = 300
    }

    @Inject
    lateinit var getDeviceInteractor: GetDeviceBondedInteractor

    @Inject
    lateinit var showPairingScreenInteractor: ShowPairingScreenInteractor

    @Inject
    lateinit var showTutotialInteractor: ShowTutotialInteractor

    /**
     * Created on first use, in onCreate after super.onCreate, with the viewModelFactory inherited
     * from NavigatorActivity.
     */
    private val viewmodel: SignupViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SignupViewModel::class.java)
    }

    /**
     * Lazy because the container only exists after setContentView in onCreate.
     */
    override val containerViewToNotifyConnectionStatus: View by lazy {
        findViewById<CoordinatorLayout>(R.id.container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        // A null state is ignored, so render always gets a full SignupViewState.
        viewmodel.viewState.observe(this, Observer { it?.let { render(it) } })
        // Null or false emissions do nothing. Because && short-circuits, the bonded-device lookup
        // only runs when the pairing flag is true.
        viewmodel.signupDone.observe(this, Observer {
            if (it != null && it) {
                launch {
                    when {
                        // Pairing is pending and no device is bonded yet: scan for one first
                        showPairingScreenInteractor.invoke() && getDeviceInteractor.invoke() == null -> {
                            startActivityForResult(
                                DeviceScanningScreen.getActivityIntent(this@SignupActivity),
                                PAIRING_CODE
                            )
                        }
                        showTutotialInteractor.invoke() -> {
                            startActivityForResult(
                                TutorialScreen.getActivityIntent(applicationContext),
                                TUTORAL_CODE
                            )
                        }
                        else -> {
                            navigation.goToHome()
                        }
                    }
                }

            }
        })

        // Every change writes the field's whole current text, so the model always holds the latest
        // value of each field.
        findViewById<TextInputEditText>(R.id.et_name).onTextChanged {
            viewmodel.user = it.toString()
        }

        findViewById<TextInputEditText>(R.id.et_last_name).onTextChanged {
            viewmodel.lastName = it.toString()
        }

        findViewById<TextInputEditText>(R.id.et_email).onTextChanged {
            viewmodel.email = it.toString()
        }

        findViewById<TextInputEditText>(R.id.et_password).onTextChanged {
            viewmodel.password = it.toString()
        }

        findViewById<CheckBox>(R.id.switch_newsletter).setOnCheckedChangeListener { _, isChecked ->
            viewmodel.newsletterAccepted = isChecked
        }

        // Signup runs in the activity's own coroutine scope; its outcome comes back only through
        // viewState and signupDone.
        findViewById<Button>(R.id.btn_signup).onClick {
            launch {

                viewmodel.performSignup()
            }
        }

        findViewById<TextView>(R.id.tv_policy).setOnClickListener {
            navigation.goToPrivatePolicy(this)
        }

        findViewById<TextView>(R.id.tv_signup).setOnClickListener {
            // Finishing stops Back from returning to this form after switching to login.
            navigation.goToLogin(this)
            finish()
        }

        findViewById<TextView>(R.id.textView).setOnClickListener {
            navigation.goToExclusiveOffer(this)
        }

        findViewById<ImageView>(R.id.iv_password_visible).setOnClickListener {
            // Only the model's flag is flipped here. The field and icon change when render
            // receives a state carrying the new passwordVisible value.
            viewmodel.passwordVisible = !viewmodel.passwordVisible
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            TUTORAL_CODE -> {
                // The tutorial flag is cleared in a coroutine while goToHome runs right away,
                // without waiting for it.
                launch {
                    showTutotialInteractor.invoke(false)
                }
                navigation.goToHome()
            }
            PAIRING_CODE -> {
                // The pairing flag is cleared before the tutorial flag is read. A user who
                // finishes scanning then sees the tutorial once, and that result comes back
                // through the TUTORAL_CODE branch.
                launch {
                    showPairingScreenInteractor.invoke(false)
                    if (showTutotialInteractor.invoke()) {
                        startActivityForResult(
                            TutorialScreen.getActivityIntent(applicationContext),
                            TUTORAL_CODE
                        )
                    } else {
                        navigation.goToHome()
                    }
                }

            }
        }

        // Any other request code falls through to the base class untouched.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sets every widget from the state on each call, so calling it again with the same state
     * changes nothing.
     */
    fun render(viewState: SignupViewState) {

        findViewById<TextInputLayout>(R.id.til_email).error = viewState.emailError
        findViewById<TextInputLayout>(R.id.til_password).error = viewState.passwordError
        findViewById<TextInputLayout>(R.id.til_name).error = viewState.nameError
        findViewById<TextInputLayout>(R.id.til_last_name).error = viewState.lastNameError
        findViewById<Button>(R.id.btn_signup).isEnabled = viewState.cansignup

        if (viewState.passwordVisible) {
            findViewById<ImageView>(R.id.iv_password_visible).setAlfa(1.0f)
            // Changing inputType can reset the cursor, so it is moved to the end of the text. With
            // empty text, the length is 0.
            findViewById<TextInputEditText>(R.id.et_password).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            findViewById<TextInputEditText>(R.id.et_password).setSelection(
                findViewById<TextInputEditText>(R.id.et_password).text?.length ?: 0
            )

        } else {
            findViewById<ImageView>(R.id.iv_password_visible).setAlfa(0.5f)
            // Same as the visible branch but with a masked input type and the icon dimmed to half
            // alpha.
            findViewById<TextInputEditText>(R.id.et_password).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<TextInputEditText>(R.id.et_password).setSelection(
                findViewById<TextInputEditText>(R.id.et_password).text?.length ?: 0
            )
        }

        // The progress indicator is shown under this screen's TAG and hidden as soon as loading is
        // false.
        if (viewState.loading) {
            showProgress(TAG)
        } else {
            hideProgress()
        }
    }
}
