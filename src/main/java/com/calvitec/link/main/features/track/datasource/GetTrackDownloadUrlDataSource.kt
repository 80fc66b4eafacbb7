/*
 * Resolves a track's download URL by passing the key of a KeyQuery to the track service.
 */
package com.calvitec.link.main.features.track.datasource

import com.calvitec.link.main.features.track.model.DownloadTrackUrl
import com.calvitec.link.main.features.track.service.TrackService
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import javax.inject.Inject

class GetTrackDownloadUrlDataSource @Inject constructor(
    private val trackService: TrackService
) : GetDataSource<DownloadTrackUrl>
{
    override suspend fun get(query: Query): DownloadTrackUrl {

        // Any KeyQuery, or any subclass of it, passes this check, and only its key is sent to the
        // service; every other query type throws QueryNotSupportedException.
        return if(query is KeyQuery){
            trackService.getDownloadTrakUrl(query.key)
        } else {
            throw QueryNotSupportedException()
        }
    }

    override suspend fun getAll(query: Query): List<DownloadTrackUrl> {
        TODO()
    }


}
