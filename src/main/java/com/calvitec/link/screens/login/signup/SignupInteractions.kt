/*
 * Editable signup form fields and one suspending action that submits the signup.
 */
package com.calvitec.link.screens.login.signup

interface SignupInteractions {
  var email: String
  var password: String
  var lastName: String
  var newsletterAccepted: Boolean
  var user: String
  var passwordVisible: Boolean

  suspend fun performSignup()
}
