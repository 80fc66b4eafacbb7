/*
 * Immutable snapshot of the signup form as a ViewState: field values, nullable per-field error
 * messages, and flags for submit enabled, loading and password visibility.
 */
package com.calvitec.link.screens.login.signup

import com.calvitec.link.screens.ViewState

data class SignupViewState(
  val emailError: String?,
  val passwordError: String?,
  val nameError: String?,
  val lastNameError: String?,
  val cansignup: Boolean,
  val email: String,
  val password: String,
  val firstName: String,
  val lastName: String,
  val newsletter: Boolean,
  val loading: Boolean,
  val passwordVisible: Boolean
): ViewState
