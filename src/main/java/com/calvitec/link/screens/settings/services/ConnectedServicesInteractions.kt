/*
 * Declares the load action that the connected-services screen can ask for.
 */
package com.calvitec.link.screens.settings.services

interface ConnectedServicesInteractions {
    /**
     * Suspends until the load ends.
     */
    suspend fun loadConnectedServices()
}
