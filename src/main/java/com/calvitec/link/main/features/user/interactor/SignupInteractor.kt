/*
 * Registers a new user by sending a signup query through the network put interactor. It stores the
 * returned User as the logged user, records the email, userName and firstName as logger device
 * strings, and returns the stored user. The steps run in order in the injected scope's context, so
 * a failing network call skips storage and logging.
 */
package com.calvitec.link.main.features.user.interactor

import com.calvitec.link.main.features.user.model.User
import com.calvitec.link.main.features.user.query.LoggedUserQuery
import com.calvitec.link.main.features.user.query.UserSignupQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logger.Logger

class SignupInteractor @Inject constructor(
    @Named("NETWORK_USER") val networkUser: PutInteractor<User>,
    @Named("STORAGE_USER") val storageUser: PutInteractor<User>,
    val logger: Logger,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        language: String,
        newsletter: Boolean
    ): User = withContext(scope.coroutineContext) {

        // newsletter is sent as an integer: true becomes 1 and false becomes 0.
        val query =
            UserSignupQuery(email, password, firstName, lastName, language, if (newsletter) 1 else 0)
        // value is null because the query carries all the signup data. The result is the User that
        // the network put returns.
        val networkResponse = networkUser.invoke(value = null, query = query)

        val storedUser = storageUser.invoke(value = networkResponse, query = LoggedUserQuery)

        // The email comes from the query, not the response. These three keys are the ones
        // LogoutInteractor removes.
        logger.setDeviceString("email", query.email)
        logger.setDeviceString("ID", networkResponse.userName)
        logger.setDeviceString("name", networkResponse.firstName)

        // Returns what the storage interactor gave back, not the raw network response.
        return@withContext storedUser
    }
}
