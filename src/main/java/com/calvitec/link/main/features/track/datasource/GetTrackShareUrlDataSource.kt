/*
 * Retrieves a track's public URLs through getAll, sending the slug of a TrackQuery to the track
 * service.
 */
package com.calvitec.link.main.features.track.datasource

import com.calvitec.link.main.features.track.query.TrackQuery
import com.calvitec.link.main.features.track.service.TrackService
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import javax.inject.Inject

class GetTrackShareUrlDataSource @Inject constructor(
    private val trackService: TrackService
) : GetDataSource<String>
{
    override suspend fun get(query: Query): String {
        TODO()
    }

    override suspend fun getAll(query: Query): List<String> {
        // The service result is returned as the list unchanged, and slug is the only TrackQuery
        // field read. Any other query type throws QueryNotSupportedException.
        return if(query is TrackQuery){
            trackService.getPublicTrakUrl(query.slug)
        } else {
            throw QueryNotSupportedException()
        }
    }


}
