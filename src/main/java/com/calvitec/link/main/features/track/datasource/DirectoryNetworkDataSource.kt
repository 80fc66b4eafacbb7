/*
 * Fetches a directory's track listing from the network for a DirectoryContentQuery, then stamps
 * the returned entity with the default expiry time and the time of the fetch.
 */
package com.calvitec.link.main.features.track.datasource

import com.calvitec.link.main.features.common.data.CacheExpireTime
import com.calvitec.link.main.features.track.entity.DirectoryContentEntity
import com.calvitec.link.main.features.track.query.DirectoryContentQuery
import com.calvitec.link.main.features.track.service.TrackService
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.Date
import javax.inject.Inject

class DirectoryNetworkDataSource @Inject constructor(
    private val trackService: TrackService
) : GetDataSource<DirectoryContentEntity> {


    override suspend fun get(query: Query): DirectoryContentEntity {
        return if(query is DirectoryContentQuery){

            // Path segments are joined with slashes, so ["music", "live"] becomes "music/live"; an
            // empty list passes null rather than an empty string.
            val directory = if(query.directoryPath.isNotEmpty())
                query.directoryPath.joinToString("/")
            else null
            // apply sets the fields on the returned entity and yields that same object, so get
            // returns the stamped entity.
            trackService.getDirectoriesTracks("route", directory).apply {
                expiryTime = CacheExpireTime.DEFAULT
                lastUpdate = Date()
            }

        } else {
            // Any query that is not a DirectoryContentQuery is rejected.
            throw QueryNotSupportedException()
        }
    }

    override suspend fun getAll(query: Query): List<DirectoryContentEntity> {
        TODO()
    }


}
