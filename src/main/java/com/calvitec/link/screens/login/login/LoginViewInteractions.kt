/*
 * Editable login fields and suspending login and password-recovery actions a screen calls.
 */
package com.calvitec.link.screens.login.login

interface LoginViewInteractions {
  var email: String
  var password: String
  var passwordVisible: Boolean

  suspend fun performLogin(force: Boolean)
  suspend fun recoverPassword()
}
