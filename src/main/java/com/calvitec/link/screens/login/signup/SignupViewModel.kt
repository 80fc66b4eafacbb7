/*
 * Holds the signup screen's state. Each text setter called from the view revalidates its input,
 * through the injected interactors or local emptiness checks, and publishes a fresh copy of the
 * view state. performSignup calls the signup interactor and reports the outcome through a one-shot
 * event. A blank or null error string means the field is valid. Field values live both in the
 * delegated properties and in the view state, and performSignup reads the properties.
 */
package com.calvitec.link.screens.login.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvitec.link.R
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor
import com.calvitec.link.main.features.user.interactor.IsPasswordValidInteractor
import com.calvitec.link.main.features.user.interactor.SignupInteractor
import com.calvitec.link.main.navigation.Navigation
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.android.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.runBlocking
import logger.Logger

/**
 * Keeps the signup form as one immutable SignupViewState; each field setter revalidates that
 * field, recomputes cansignup and publishes a new copy.
 */
class SignupViewModel @Inject
constructor(
    private val signupInteractor: SignupInteractor,
    private val navigation: Navigation,
    val logger: Logger,
    private val validateEmailInteractor: IsEmailValidInteractor,
    private val validatePasswordInteractor: IsPasswordValidInteractor,
    private val localizedStrings: LocalizedStrings
) : ViewModel(), SignupInteractions {
    // viewState gets its first value in init. Every later update copies the current value, so
    // fields left out of a copy call keep their previous values.
    val viewState = MutableLiveData<SignupViewState>()
    // signupDone receives true after a successful signup and false after any exception.
    val signupDone = SingleLiveEvent<Boolean>()

    init {
        viewState.value = SignupViewState(
            emailError = null,
            passwordError = null,
            nameError = null,
            lastNameError = null,
            cansignup = false,
            email = "",
            password = "",
            firstName = "",
            lastName = "",
            newsletter = false,
            loading = false,
            passwordVisible = false
        )
    }

    // The observer runs only when the value actually changes, so assigning the same text again
    // publishes nothing. runBlocking blocks the calling thread until the suspending validators
    // return. This setter runs the email interactor twice: once for emailError and again inside
    // canSignup.
    override var email: String by Delegates.observable("") { _, old, new ->

        if (old != new) {
            runBlocking {
                val emailError = validateEmail(new)
                // If viewState has no value, cansignup falls back to false and no copy is
                // published.
                val canSignup = viewState.value?.let {
                    // The name is read from the user property rather than the state's firstName;
                    // the user setter keeps the two equal.
                    canSignup(new, it.password, user, it.lastName)
                } ?: false
                viewState.value?.copy(
                    emailError = emailError,
                    cansignup = canSignup,
                    email = new
                )?.let {
                    logger.d(SignupViewState::class.simpleName.toString(), it.toString())
                    viewState.value = it
                }
            }
        }
    }
    // user maps to firstName and nameError in the state. For example, setting it to "Ana" while
    // the email and password are still invalid clears nameError but leaves cansignup false.
    override var user: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            runBlocking {
                viewState.value?.let {
                    val canSignup = canSignup(it.email, it.password, new, it.lastName)
                    val nameError = validateUserName(new)
                    val modifiedValue = it.copy(nameError = nameError, cansignup = canSignup, firstName = new)
                    logger.d(SignupViewState::class.simpleName.toString(), modifiedValue.toString())
                    viewState.value = modifiedValue
                }
            }
        }
    }

    // The new last name goes into canSignup directly, because the state still holds the old value
    // until the copy is published.
    override var lastName: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            runBlocking {
                viewState.value?.let {
                    val canSignup = canSignup(it.email, it.password, user, new)
                    val lastNameError = validateLastName(new)
                    val modifiedValue = it.copy(lastNameError = lastNameError, cansignup = canSignup, lastName = new)
                    logger.d(SignupViewState::class.simpleName.toString(), modifiedValue.toString())
                    viewState.value = modifiedValue
                }
            }
        }
    }

    // If the interactor reports LESS_THAN_8_CHARACTERS for a value such as "abc", passwordError
    // gets the localized message and cansignup becomes false.
    override var password: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            runBlocking {
                val passwordError = validatePassword(new)
                val canSignup = viewState.value?.let {
                    canSignup(it.email, new, user, it.lastName)
                } ?: false
                viewState.value?.copy(
                    passwordError = passwordError,
                    cansignup = canSignup,
                    password = new
                )?.let {
                    logger.d(SignupViewState::class.simpleName.toString(), it.toString())
                    viewState.value = it
                }
            }
        }
    }

    // newsletterAccepted and passwordVisible only mirror their flag into the state. They trigger
    // no validation and do not change cansignup.
    override var newsletterAccepted: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            viewState.value?.copy(
                newsletter = new
            )?.let {
                logger.d(SignupViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override var passwordVisible: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            viewState.value?.copy(
                passwordVisible = new
            )?.let {
                logger.d(SignupViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
        }
    }

    override suspend fun performSignup() {
        // loading is set before the call so the view can show progress; both outcomes clear it
        // again.
        viewState.value?.copy(loading = true)?.let {
            logger.d(SignupViewState::class.simpleName.toString(), it.toString())
            viewState.value = it
        }
        try {
            // The arguments come from the delegated properties, not from viewState. Any exception
            // thrown by the interactor is handled by the catch below.
            signupInteractor.invoke(email, password, user, lastName, "es", newsletterAccepted)
            viewState.value?.copy(loading = false)?.let {
                logger.d(SignupViewState::class.simpleName.toString(), it.toString())
                viewState.value = it
            }
            // postValue delivers the result later on the main thread, after loading has already
            // been cleared.
            signupDone.postValue(true)
        } catch (e: Exception) {
            // On failure every field is revalidated so the view shows whichever inputs are
            // invalid, and loading is reset.
            signupDone.postValue(false)

            // cansignup is not recomputed here; only the four error fields and loading are
            // replaced.
            viewState.value?.let {
                val emailError = validateEmail(it.email)
                val validateUserName = validateUserName(user)
                val validateLastName = validateLastName(it.lastName)
                val passwordError = validatePassword(it.password)

                val modifiedValue = it.copy(
                    emailError = emailError,
                    passwordError = passwordError,
                    nameError = validateUserName,
                    lastNameError = validateLastName,
                    loading = false
                )
                logger.d(SignupViewState::class.simpleName.toString(), modifiedValue.toString())
                viewState.value = modifiedValue
            }

            logger.e("LoginViewModel", e.message.toString())
        }
    }

    // Only an INVALID result produces a message. Any other result maps to an empty string, which
    // canSignup treats as valid.
    private suspend fun validateEmail(email: String): String {
        return when (validateEmailInteractor.invoke(email)) {
            IsEmailValidInteractor.Result.INVALID -> localizedStrings.get(R.string.ls_login_error_invalid_email)
            else -> ""
        }
    }

    // Only LESS_THAN_8_CHARACTERS produces a message. Every other result returns an empty string.
    private suspend fun validatePassword(password: String): String {
        return when (validatePasswordInteractor.invoke(password)) {
            IsPasswordValidInteractor.Result.LESS_THAN_8_CHARACTERS -> localizedStrings.get(R.string.ls_signup_error_password_lenght)
            else -> ""
        }
    }

    // Unlike the email and password checks, a valid name yields null rather than an empty string.
    // Only an empty string fails, so a name such as " " passes.
    private fun validateUserName(name: String): String? {
        return if (name.isEmpty())
            "Name field must not be empty"
        else null
    }

    private fun validateLastName(lastName: String): String? {
        return if (lastName.isEmpty())
            "Last name field must not be null"
        else null
    }

    // Signup is allowed only when every validator reports no error (null or blank)
    private suspend fun canSignup(email: String, password: String, name: String, lastName: String): Boolean {
        // The checks run in order and return on the first failure. For example, an invalid email
        // means the password interactor is never called.
        if (validateEmail(email).isNotBlank())
            return false

        if (!validateUserName(name).isNullOrBlank())
            return false

        if (!validateLastName(lastName).isNullOrBlank())
            return false

        if (validatePassword(password).isNotBlank())
            return false
        // This is reached only when all four checks yield null or blank messages.
        return true
    }
}
