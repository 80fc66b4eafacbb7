/*
 * Network data source that reads the connected-services list through SettingsService and adds no
 * filtering of its own.
 */
package com.calvitec.link.main.features.settings.datasource

import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity
import com.calvitec.link.main.features.settings.service.SettingsService
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import javax.inject.Inject

class GetConnectedServicesNetworkDatasource @Inject constructor(val settingsService: SettingsService) :
    GetDataSource<ConnectedServiceEntity> {
    override suspend fun get(query: Query): ConnectedServiceEntity {
        throw NotImplementedError()
    }

    /**
     * The query is ignored, so every call issues the same GET and returns the response list
     * unchanged.
     */
    override suspend fun getAll(query: Query): List<ConnectedServiceEntity> = settingsService.getConnectedServices()
}
