/*
 * Holds the password-recovery screen state in LiveData and changes it only through a plusAssign
 * helper that copies the current state and logs the result. Setting email validates it
 * synchronously and updates emailError and canResetPassword. recoverPassword sets loading, calls
 * the put interactor with the current email, then records success or failure. The init block must
 * seed viewState first, because the helper skips any update while the value is null.
 */
package com.calvitec.link.screens.recoverpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvitec.link.R
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.runBlocking
import logger.Logger

class RecoverPasswordViewModel @Inject constructor(
    private val passwordRecoveryInteractor: PutInteractor<String>,
    private val isEmailValidInteractor: IsEmailValidInteractor,
    private val localizedStrings: LocalizedStrings,
    private val logger: Logger
) : ViewModel(),
    RecoverPasswordInteractions {

    val viewState = MutableLiveData<RecoverPasswordViewState>()

    // Only reacts when the email actually changes.
    override var email : String by object : ObservableProperty<String>("") {
        // Returning false for an unchanged value skips afterChange, so setting the same email
        // again neither re-validates it nor emits a state.
        override fun beforeChange(property: KProperty<*>, oldValue: String, newValue: String): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        // runBlocking blocks the calling thread until the suspend validator returns, because a
        // property setter cannot suspend.
        runBlocking { // this: CoroutineScope
            val error =
                when (isEmailValidInteractor(newValue)) {
                    IsEmailValidInteractor.Result.INVALID ->
                        localizedStrings[R.string.ls_login_error_invalid_email]

                    else ->
                        null
                }

            viewState += {
                it.copy(
                    email = newValue,
                    emailError = error,
                    canResetPassword = error == null
                )
            }
        }
        }
    }

    init {
        viewState.value = RecoverPasswordViewState(
            email = "",
            emailError = null,
            canResetPassword = false,
            success = false,
            loading = false
        )
    }

    // Applies the update to the current state, if any, and logs the resulting state.
    private operator fun MutableLiveData<RecoverPasswordViewState>.plusAssign(
        update: (RecoverPasswordViewState) -> RecoverPasswordViewState
    ) {
        val current = value ?: return
        val state = update(current)
        logger.d(RecoverPasswordViewState::class.simpleName.toString(), state.toString())
        value = state
    }

    override suspend fun recoverPassword() {

        viewState += { it.copy(loading = true)  }

        // Any Exception thrown by the interactor is mapped to success = false.
        val success = try {
            passwordRecoveryInteractor(email)
            true
        } catch (e: Exception) {
            false
        }

        viewState += {
            it.copy(success = success, loading = false)
        }

    }

}
