/*
 * Login screen that feeds the email and password fields into LoginViewModel, draws each view state
 * it emits and shows its errors in a red snackbar. After a successful login it routes the user in
 * order: to device scanning if the pairing flag is set and no device is bonded, then to the
 * tutorial if its flag is set, otherwise home. When scanning or the tutorial returns,
 * onActivityResult clears that step's flag and continues the chain. The two request codes in the
 * companion tell those returns apart.
 */
package com.calvitec.link.screens.login.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.R
import com.calvitec.link.main.features.user.interactor.ShowPairingScreenInteractor
import com.calvitec.link.main.features.user.interactor.ShowTutotialInteractor
import com.calvitec.link.main.navigation.NavigatorActivity
import com.calvitec.link.screens.DeviceScanningScreen
import com.calvitec.link.screens.TutorialScreen
import com.google.android.material.snackbar.Snackbar
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.harmony.kotlin.android.ext.onClick
import com.zalrivex.harmony.kotlin.android.ext.onTextChanged
import com.zalrivex.harmony.kotlin.android.ext.setAlfa
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.launch

class LoginActivity : NavigatorActivity() {

    @Inject
    lateinit var getDeviceInteractor: GetDeviceBondedInteractor

    @Inject
    lateinit var showTutotialInteractor: ShowTutotialInteractor

    @Inject
    lateinit var showPairingScreenInteractor: ShowPairingScreenInteractor

    /**
     * Built on first access, which happens in onCreate, from the activity's viewModelFactory.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]
    }

    override val containerViewToNotifyConnectionStatus: View by lazy {
        findViewById<CoordinatorLayout>(R.id.container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Null states are skipped, so render only ever sees a real LoginViewState.
        viewModel.viewState.observe(this, Observer { state -> state?.let { render(it) } })
        viewModel.errors.observe(this, Observer {
            it?.let {
                // Only the second element of the error pair is shown as the message; the first is
                // not used here.
                val snackbar = Snackbar.make(parent_container, it.second, Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.pastel_red))
                snackbar.show()
            }
        })
        viewModel.loginDone.observe(this, Observer {

            it?.let {

                // A false login result does nothing, so the user stays on this screen.
                if (it) {

                    launch {


                        var shownPairing = showPairingScreenInteractor()

                        // The bonded-device lookup runs only when the pairing flag is true; if a
                        // device is already bonded, control falls through to the tutorial check.
                        if(shownPairing) {
                            val bondedDevice = getDeviceInteractor()

                            // No bonded device yet: let the user pair one first
                            if(bondedDevice == null) {
                                startActivityForResult(
                                        DeviceScanningScreen.getActivityIntent(this@LoginActivity),
                                        PAIRING_CODE
                                )

                                // Ends this coroutine so the tutorial and home steps wait; they
                                // resume in onActivityResult under PAIRING_CODE.
                                return@launch

                            }
                        }

                        var shown = showTutotialInteractor()

                        if (shown) {
                            startActivityForResult(
                                TutorialScreen.getActivityIntent(applicationContext),
                                TUTORAL_CODE
                            )
                        } else {
                            navigation.goToHome()
                            // Finishing removes the login screen, so going back from home does not
                            // return here.
                            finish()
                        }

                    }

                }

            }

        })

        et_email.onTextChanged { viewModel.email = it.toString() }
        et_password.onTextChanged { viewModel.password = it.toString() }

        // A tap passes false and a long press passes true to performLogin.
        btn_login.onClick { launch { viewModel.performLogin(false) } }
        btn_login.setOnLongClickListener {
            launch { viewModel.performLogin(true) }
            // Returning true consumes the long press, so it does not also count as a tap.
            true
        }

        tv_forgot_password.onClick { launch { viewModel.recoverPassword() } }
        // Only flips the flag in the view model; the input type itself changes in render when a
        // state arrives.
        iv_password_visible.setOnClickListener { viewModel.passwordVisible = !viewModel.passwordVisible }

        tv_signup.setOnClickListener {
            navigation.goToSignup(this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked, so a cancelled tutorial or scan moves on just like a
        // completed one.
        when (requestCode) {
            TUTORAL_CODE -> {
                launch {
                    showTutotialInteractor(false)
                }
                // The flag is cleared inside a coroutine, but navigation and finish run right away
                // without waiting for it.
                navigation.goToHome()
                finish()
            }
            PAIRING_CODE -> {
                launch {
                    // The pairing flag is cleared whether or not a device was actually paired,
                    // then the same tutorial-or-home choice as after login follows.
                    showPairingScreenInteractor(false)

                    var shown = showTutotialInteractor()

                    if (shown) {
                        startActivityForResult(
                            TutorialScreen.getActivityIntent(applicationContext),
                            TUTORAL_CODE
                        )
                    } else {
                        navigation.goToHome()
                        finish()
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun render(viewState: LoginViewState) {
        tip_email.error = viewState.emailError
        tip_password.error = viewState.passwordError
        btn_login.isEnabled = viewState.loginEnabled
        if (viewState.passwordVisible) {
            iv_password_visible.setAlfa(1f)
            et_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Changing inputType can move the cursor, so it is put back at the end; a null text
            // gives position 0.
            et_password.setSelection(et_password.text?.length ?: 0)
        } else {
            iv_password_visible.setAlfa(0.5f)
            et_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            et_password.setSelection(et_password.text?.length ?: 0)
        }

        if(viewState.loading) {
            // TAG identifies this screen's progress indicator.
            showProgress(TAG)
        } else {
            hideProgress()
        }
    }

    companion object {
        const val TAG = "LoginActivity"
        /**
         * The two codes must differ so onActivityResult can tell a tutorial return from a pairing
         * return.
         */
        const val TUTORAL_CODE = 200
        const val PAIRING_CODE = 300
    }
}
