/*
 * Uploads a file as an activity through the put interactor, then deletes all tracks from the
 * cache. Both steps run in order inside the scope's coroutine context. The uploaded activity is
 * returned only after the cache delete completes.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.track.model.Activity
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

class UploadActivityInteractor(
  private val uploadTrackInteractor: PutInteractor<Activity>,
  private val deleteAllTracksInteractor: DeleteAllInteractor,
  private val scope: CoroutineScope
) {

  suspend operator fun invoke(file: File, twoNavSyncService: TwoNavSyncService): Activity =
      withContext(scope.coroutineContext) {
        // The put receives no value. The ACTIVITY type, the file, an empty path and the sync
        // service all travel in the query.
        val activity = uploadTrackInteractor(null, UploadTrackQuery(TrackType.ACTIVITY, file, "", twoNavSyncService))
        // If the upload throws, this cache clear does not run.
        deleteAllTracksInteractor(AllObjectsQuery(), CacheOperation)

        activity
      }
}
