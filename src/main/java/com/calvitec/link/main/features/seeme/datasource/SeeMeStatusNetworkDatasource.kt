/*
 * Fetches the current SeeMe status from the injected service and stamps it with cache metadata
 * before returning it. Only a SeeMeStatusQuery is accepted, and the service is called once per
 * get.
 */
package com.calvitec.link.main.features.seeme.datasource

import com.calvitec.link.main.features.common.data.CacheExpireTime
import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity
import com.calvitec.link.main.features.seeme.query.SeeMeStatusQuery
import com.calvitec.link.main.features.seeme.service.SeeMeService
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import java.util.Date

import javax.inject.Inject

class SeeMeStatusNetworkDatasource @Inject constructor(private val seeMeService: SeeMeService) :
    GetDataSource<SeeMeStatusEntity> {

    override suspend fun get(query: Query): SeeMeStatusEntity {
        // Any other query type is rejected before the service is contacted.
        if (query !is SeeMeStatusQuery) {
            throw QueryNotSupportedException()
        }

        val seeMeStatusEntity = seeMeService.getStatusSeeMe()
        // The expiry sent by the server is replaced with the SEEME_CACHE constant, and lastUpdate
        // is set to the current time; both fields are inherited from
        // TimestampValidationStrategyDataSource.
        seeMeStatusEntity.expiryTime = CacheExpireTime.SEEME_CACHE
        seeMeStatusEntity.lastUpdate = Date()
        return seeMeStatusEntity
    }

    override suspend fun getAll(query: Query): List<SeeMeStatusEntity> {
        TODO()
    }
}
