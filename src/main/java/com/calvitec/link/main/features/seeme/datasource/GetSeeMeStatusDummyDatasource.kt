/*
 * Provides a get data source that builds the same hard-coded SeeMe status entity on every call,
 * with no network or storage access.
 */
package com.calvitec.link.main.features.seeme.datasource

import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity
import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import javax.inject.Inject

class GetSeeMeStatusDummyDatasource @Inject constructor() : GetDataSource<SeeMeStatusEntity> {
    /**
     * The query is never inspected, so any query type yields an entity with identical field
     * values; a new instance is built on each call.
     */
    override suspend fun get(query: Query): SeeMeStatusEntity {
        return SeeMeStatusEntity(
            startDate = 1620225141000.toLong(),
            lastUpdateDevice = 1620225141000.toLong(),
            device = "TestDevice",
            link = "https://link.example",
            sport = CategoryEntity("tracks.common.running", "Running", null),
            expiryTime = 1620376834
        )
    }

    override suspend fun getAll(query: Query): List<SeeMeStatusEntity> {
        TODO()
    }
}
