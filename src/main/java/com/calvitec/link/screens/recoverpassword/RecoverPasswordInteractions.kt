package com.calvitec.link.screens.recoverpassword

interface RecoverPasswordInteractions {

    /**
     * Nullable, so recovery may be requested before any email is set.
     */
    var email : String?

    suspend fun recoverPassword()
}
