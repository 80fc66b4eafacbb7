/*
 * Immutable state for the connected-services screen, holding the list the adapter shows.
 */
package com.calvitec.link.screens.settings.services

import com.calvitec.link.main.features.settings.model.ConnectedService
import com.calvitec.link.screens.ViewState

data class ConnectedServicesViewState(
    val connectedServices: List<ConnectedService>
) : ViewState
