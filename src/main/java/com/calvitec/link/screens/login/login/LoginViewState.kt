/*
 * Immutable snapshot of the login form as a ViewState, with nullable per-field errors and loading
 * and login-enabled flags.
 */
package com.calvitec.link.screens.login.login

import com.calvitec.link.screens.ViewState

data class LoginViewState(
  val emailError: String?,
  val passwordError: String?,
  val loginEnabled: Boolean,
  val email: String,
  val password: String,
  val loading: Boolean,
  val passwordVisible: Boolean
): ViewState
