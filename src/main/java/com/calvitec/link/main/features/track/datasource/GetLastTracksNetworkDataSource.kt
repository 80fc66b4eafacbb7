/*
 * Fetches the ids of the user's most recently uploaded tracks from the track service.
 */
package com.calvitec.link.main.features.track.datasource

import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity
import com.calvitec.link.main.features.track.service.TrackService
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import javax.inject.Inject

class GetLastTracksNetworkDataSource @Inject constructor(
    private val trackService: TrackService
) : GetDataSource<TrackLastUploadsIdsEntity> {
    /**
     * The query is ignored, so any Query of any type triggers the same call. Nothing is thrown for
     * an unsupported type, and the result is returned without cache stamping.
     */
    override suspend fun get(query: Query): TrackLastUploadsIdsEntity {
        return trackService.getuserLastTracks()
    }

    override suspend fun getAll(query: Query): List<TrackLastUploadsIdsEntity> {
        TODO()
    }
}
