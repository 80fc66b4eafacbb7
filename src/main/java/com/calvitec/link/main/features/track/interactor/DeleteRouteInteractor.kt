/*
 * Deletes one route by slug through the main sync operation, then empties the track cache. Both
 * steps run in order within the injected scope's context. An exception from the route delete
 * propagates before the cache is touched.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.track.query.TrackQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.MainSyncOperation
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DeleteRouteInteractor(
    private val deleteTrackInteractor: DeleteInteractor,
    private val deleteAllTracksInteractor: DeleteAllInteractor,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(slug: String) {
        // The caller stays suspended here until both steps are done.
        withContext(scope.coroutineContext) {
            val getQuery = TrackQuery(slug = slug)
            val mainSyncOperation = MainSyncOperation
            // The route delete must finish first; if it throws, the second call never runs.
            deleteTrackInteractor(query = getQuery, operation = mainSyncOperation)

            // Invalidate the cache so the deleted
            // route is not served from it
            val query = AllObjectsQuery()
            val cacheOperation = CacheOperation
            // The whole track cache is dropped here, not just the entry for this slug.
            deleteAllTracksInteractor(query = query, operation = cacheOperation)
        }
    }
}
