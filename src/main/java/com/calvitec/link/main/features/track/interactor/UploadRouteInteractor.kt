/*
 * Uploads a file as a route through the put interactor, then deletes all tracks from the cache.
 * Both steps run in order inside the scope's coroutine context. The uploaded route is returned
 * only after the cache delete completes.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.query.UploadTrackQuery
import com.calvitec.link.main.features.track.repository.TrackType
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class UploadRouteInteractor(
  private val uploadTrackInteractor: PutInteractor<Route>,
  private val deleteAllTracksInteractor: DeleteAllInteractor,
  private val scope: CoroutineScope
) {

  suspend operator fun invoke(file: File, path: String, twoNavSyncService: TwoNavSyncService): Route =
      withContext(scope.coroutineContext) {
        // The put receives no value. The ROUTE type, the file, the caller's path and the sync
        // service travel in the query.
        val route = uploadTrackInteractor(null, UploadTrackQuery(TrackType.ROUTE, file, path, twoNavSyncService))
        // If the upload throws, this cache clear is skipped.
        deleteAllTracksInteractor(AllObjectsQuery(), CacheOperation)

        route
      }
}
