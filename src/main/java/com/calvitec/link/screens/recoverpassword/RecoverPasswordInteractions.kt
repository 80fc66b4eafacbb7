/*
 * Lets the recovery screen set an email and request a reset.
 */
package com.calvitec.link.screens.recoverpassword

interface RecoverPasswordInteractions {

    var email : String

    suspend fun recoverPassword()
}
