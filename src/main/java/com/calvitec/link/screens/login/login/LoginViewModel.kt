/*
 * Drives the login form: the email, password and password-visibility properties copy each change
 * into `viewState`, recomputing email validity and whether login is allowed. `performLogin` reads
 * the credentials back from that state, calls the login interactor, and reports the outcome once
 * through `loginDone`. The `init` block gives `viewState` a starting value before any setter or
 * login call reads it.
 */
package com.calvitec.link.screens.login.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvitec.link.R
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor
import com.calvitec.link.main.features.user.interactor.LoginInteractor
import com.calvitec.link.main.navigation.Navigation
import com.calvitec.link.screens.update
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.android.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.runBlocking
import logger.Logger

class LoginViewModel @Inject
constructor(
    private val navigation: Navigation,
    private val loginInteractor: LoginInteractor,
    private val validateEmaiInteractor: IsEmailValidInteractor,
    private val localizedStrings: LocalizedStrings,
    private val logger: Logger
) : LoginViewInteractions, ViewModel() {

    val viewState = MutableLiveData<LoginViewState>()
    val errors = SingleLiveEvent<Pair<Int, String>>()
    // Posts true when the login interactor returns normally and false when it throws any
    // exception.
    val loginDone = SingleLiveEvent<Boolean>()

    override var email: String by Delegates.observable("") { _, oldValue, newValue ->
        // Only react to actual changes
        if (oldValue != newValue) {
            // The delegate callback cannot suspend, so `runBlocking` holds the calling thread
            // until both validation calls finish.
            runBlocking {
                val textValid = validateEmaiInteractor(newValue)
                // Only an INVALID result shows an error, so any other result clears the previous
                // message.
                val emailError = when (textValid) {
                    IsEmailValidInteractor.Result.INVALID -> localizedStrings[R.string.ls_login_error_invalid_email]
                    else -> null
                }
                viewState.update(logger) {
                    copy(
                        emailError = emailError,
                        loginEnabled = canLogin(newValue, password),
                        email = newValue
                    )
                }
            }
        }
    }

    override var password: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            runBlocking {
                // Reads the current `email` property, so the check pairs the latest email with the
                // new password.
                viewState.update(logger) { copy(loginEnabled = canLogin(email, newValue), password = newValue) }
            }
        }
    }

    override var passwordVisible: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            viewState.update(logger) { copy(passwordVisible = newValue) }
        }
    }

    override suspend fun performLogin(force: Boolean) {
        viewState.update(logger) { copy(loading = true) }
        // Both credentials come from the state that the setters keep in step with the properties.
        viewState.value?.let {
            try {
                loginInteractor(it.email, it.password, force)
                loginDone.postValue(true)
            } catch (e: Exception) {
                logger.e("LoginViewModel", e.message.toString())
                loginDone.postValue(false)
            } finally {
                // Runs on success and on failure, so the loading flag is always cleared once the
                // interactor call ends.
                viewState.update(logger) { copy(loading = false) }
            }
        }
    }

    override suspend fun recoverPassword() {
        navigation.goToRecoverPassword()
    }

    // For example, a VALID email with an empty password gives false, and any non-VALID email gives
    // false whatever the password.
    private suspend fun canLogin(email: String, password: String) =
        validateEmaiInteractor(email).let {
            when (it) {
                IsEmailValidInteractor.Result.VALID -> password.isNotEmpty()
                else -> false
            }
        }

    init {
        viewState.value = LoginViewState(null, null, false, "", "", false, false)
    }
}
