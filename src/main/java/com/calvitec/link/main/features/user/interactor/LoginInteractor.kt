/*
 * Logs a user in. The network interactor turns the credentials into a User, the storage interactor
 * saves that user under LoggedUserQuery, and the logger is then tagged with the email, user name
 * and first name. The steps run in order on the injected scope's context, so a failed login throws
 * before anything is stored or tagged.
 */
package com.calvitec.link.main.features.user.interactor

import com.calvitec.link.main.features.user.model.User
import com.calvitec.link.main.features.user.query.LoggedUserQuery
import com.calvitec.link.main.features.user.query.UserLoginQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import logger.Logger

class LoginInteractor @Inject constructor(@Named("NETWORK_USER") val networkUser: PutInteractor<User>,
                                          @Named("STORAGE_USER") val storageUser: PutInteractor<User>,
                                          val logger: Logger,
                                          private val scope: CoroutineScope) {

    suspend operator fun invoke(email: String, password: String, force: Boolean = false): User =
            withContext(scope.coroutineContext) {
                val user = networkUser.invoke(null, UserLoginQuery(email, password))
                // The call returns this stored result, not the user the network returned.
                val currentUser = storageUser.invoke(user, LoggedUserQuery)
                logger.setDeviceString("email", email)
                logger.setDeviceString("ID", user.userName)
                logger.setDeviceString("name", user.firstName)
                currentUser

            }
}
