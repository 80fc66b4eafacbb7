/*
 * Retrofit interface for settings calls, where one suspending GET returns the connected-services
 * list as entities.
 */
package com.calvitec.link.main.features.settings.service

import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity

import retrofit2.http.GET

interface SettingsService {

    @GET("connected-services")
    suspend fun getConnectedServices(): List<ConnectedServiceEntity>
}
