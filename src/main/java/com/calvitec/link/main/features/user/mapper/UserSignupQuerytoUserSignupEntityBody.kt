/*
 * Copies a signup query field by field, in order, into the SignupBody type that
 * UserService.register posts.
 */
package com.calvitec.link.main.features.user.mapper

import com.calvitec.link.main.features.user.datasource.SignupBody
import com.calvitec.link.main.features.user.query.UserSignupQuery

fun UserSignupQuery.toRequestBody() : SignupBody {
    return SignupBody(email, password, firstName, lastName, language, newsletter)
}
