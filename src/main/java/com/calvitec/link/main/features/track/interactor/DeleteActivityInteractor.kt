/*
 * Deletes one activity by slug through the main sync operation, then clears every cached track.
 * Both calls run one after the other inside the injected scope's context. If the first delete
 * throws, the exception skips the cache wipe and the cache stays as it was.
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

class DeleteActivityInteractor(
    private val deleteTrackInteractor: DeleteInteractor,
    private val deleteAllTracksInteractor: DeleteAllInteractor,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(slug: String) {
        // withContext suspends the caller until both deletes have finished in the scope's context.
        withContext(scope.coroutineContext) {
            val getQuery = TrackQuery(slug = slug)
            val mainSyncOperation = MainSyncOperation
            // This runs before the cache wipe, so a failure here leaves cached data in place.
            deleteTrackInteractor(query = getQuery, operation = mainSyncOperation)

            // Invalidate the cache so the deleted
            // activity is not served from it
            val query = AllObjectsQuery()
            val cacheOperation = CacheOperation
            // AllObjectsQuery with CacheOperation wipes all cached tracks, not only the one with
            // this slug.
            deleteAllTracksInteractor(query = query, operation = cacheOperation)
        }
    }
}
