/*
 * Clears the signed-in user's local data at logout. It runs four injected delete interactors and
 * removes three logger device keys, one after another, inside the injected scope's coroutine
 * context. If any step throws, the later steps do not run.
 */
package com.calvitec.link.main.features.user.interactor

import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logger.Logger

@Singleton
class LogoutInteractor @Inject constructor(
    @Named("STORAGE_USER") private val deleteAllInteractor: DeleteAllInteractor,
    @Named("Activities") private val deleteAllActivitiesInteractor: DeleteAllInteractor,
    @Named("Routes") private val deleteAllRoutesInteractor: DeleteAllInteractor,
    @Named("TOKEN") private val deleteTokenInteractor: DeleteAllInteractor,
    private val logger: Logger,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() = withContext(scope.coroutineContext) {
        deleteAllInteractor.invoke()

        // These are the same three keys that SignupInteractor sets with setDeviceString.
        logger.removeDeviceKey("email")
        logger.removeDeviceKey("ID")
        logger.removeDeviceKey("name")
        // Activities and routes are deleted with an all-objects query and CacheOperation. The user
        // and token interactors are called with no arguments.
        deleteAllActivitiesInteractor.invoke(AllObjectsQuery(), CacheOperation)
        deleteAllRoutesInteractor.invoke(AllObjectsQuery(), CacheOperation)
        deleteTokenInteractor.invoke()
    }
}
