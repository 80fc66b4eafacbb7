package com.calvitec.link.screens.splash

import androidx.lifecycle.ViewModel
import com.calvitec.link.main.features.user.model.User
import com.calvitec.link.main.features.user.query.LoggedUserQuery
import com.calvitec.link.main.navigation.Navigation
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import javax.inject.Inject
import logger.Logger

class SplashViewModel @Inject constructor(
    private val getUserInteractor: GetInteractor<User>,
    private val navigation: Navigation,
    private val logger: Logger
) : ViewModel() {

    /**
     * A stored user goes home, taking the track file [pathIntent] along when the app was opened
     * with one; anyone else goes to the welcome screen.
     */
    suspend fun start(pathIntent: String?) {
        val user = try {
            getUserInteractor(LoggedUserQuery)
        } catch (e: Exception) {
            logger.d(TAG, "No stored user: ${e.message}")
            null
        }
        if (user != null) navigation.goToHome(pathIntent) else navigation.goToWelcome()
    }

    companion object {
        const val TAG = "SplashViewModel"
    }
}
