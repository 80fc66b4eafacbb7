/*
 * Loads the connected services through an injected interactor and publishes them as view state.
 * The state starts with an empty list, and each load replaces only that list in a copy of the
 * current state. Cancellation is passed on to the caller, while any other failure is logged.
 */
package com.calvitec.link.screens.settings.services

import com.calvitec.link.main.ViewStateViewModel
import com.calvitec.link.main.features.settings.model.ConnectedService
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import logger.Logger

class ConnectedServicesViewModel @Inject constructor(
    private val getConnectedServicesInteractor: GetAllInteractor<ConnectedService>,
    private val logger: Logger,
) : ViewStateViewModel<ConnectedServicesViewState>(), ConnectedServicesInteractions {

    init {
        // Setting this in init makes the later copy in loadConnectedServices always run.
        viewState.value = ConnectedServicesViewState(
            connectedServices = listOf()
        )
    }

    override suspend fun loadConnectedServices() {
        // Any exception from the interactor other than cancellation is logged and becomes an empty
        // list, so a failed load renders the same as having no services.
        val connectedServices = try {
            // The interactor is called directly with a key query and returns every matching
            // service.
            getConnectedServicesInteractor(KeyQuery(key = "services"))
        } catch (e: CancellationException) {
            // Rethrown first so that cancelling the caller's coroutine still stops it instead of
            // being treated as a failed load.
            throw e
        } catch (e: Exception) {
            logger.d(ConnectedServicesViewModel::class.simpleName.toString(), "Failed to load connected services: $e")
            listOf()
        }
        // Copying keeps any other fields of the state and changes only the list.
        viewState.value?.copy(connectedServices = connectedServices)?.let {
            logger.d(ConnectedServicesViewState::class.simpleName.toString(), it.toString())
            viewState.value = it
        }
    }

}
