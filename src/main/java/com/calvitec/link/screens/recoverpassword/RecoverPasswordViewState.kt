/*
 * Immutable recovery-screen snapshot; each update replaces it with a copy that changes only the
 * fields involved.
 */
package com.calvitec.link.screens.recoverpassword

import com.calvitec.link.screens.ViewState

data class RecoverPasswordViewState(
        val email: String,
        val emailError: String?,
        val canResetPassword: Boolean,
        val success: Boolean,
        val loading: Boolean
) : ViewState
