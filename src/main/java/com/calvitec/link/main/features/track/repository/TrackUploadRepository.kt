package com.calvitec.link.main.features.track.repository

import com.calvitec.link.main.features.common.repository.TrackCacheRepository
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.model.SynchronizeTwoNavWithGo
import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity
import com.calvitec.link.main.features.track.query.TrackQuery
import com.calvitec.link.main.features.track.query.UploadTrackQuery
import com.calvitec.link.main.helpers.calculateMD5
import com.google.gson.Gson
import com.zalrivex.ble.helper.BTCommunicationMessages
import com.zalrivex.harmony.kotlin.core.repository.PutRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import com.zalrivex.harmony.kotlin.core.repository.query.VoidQuery
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import logger.Logger

/**
 * Handles the upload of tracks
 */
class TrackUploadRepository @Inject constructor(
    @Named("Activities") private val activityRepository: TrackCacheRepository<TrackEntity>,
    @Named("Routes") private val routeRepository: TrackCacheRepository<TrackEntity>,
    private val trackUploadDataSource: PutDataSource<File>,
    private val trackLastUploadIdsDataSource: GetDataSource<TrackLastUploadsIdsEntity>,
    private val gson: Gson,
    private val logger: Logger
) : PutRepository<TrackEntity> {

    companion object {
        const val TAG = "TrackUploadRepository"
    }

    override suspend fun putAll(query: Query, value: List<TrackEntity>?, operation: Operation): List<TrackEntity> {
        throw NotImplementedError()
    }

    /**
     * Only an UploadTrackQuery is accepted; value and operation are not used, and the query alone
     * is passed to the upload data source.
     */
    override suspend fun put(query: Query, value: TrackEntity?, operation: Operation): TrackEntity {
        if (query !is UploadTrackQuery) throw QueryNotSupportedException()

        // The snapshot must be taken before uploading; if it were taken after, the new slug would
        // already be in it and no change could be detected.
        val previousTrackIds = trackLastUploadIdsDataSource.get(VoidQuery)
        // Upload failures propagate to the caller, before any polling.
        val file = trackUploadDataSource.put(query, null)

        var idSlug: String? = null
        // The post-decrement tests before decrementing, so starting at 10 the loop runs ten times:
        // the log computes 10 - 9 = 1 on the first pass and 10 - 0 = 10 on the last, giving at
        // most ten fetches after about 5 s of delays in total.
        var numberOfTriesLeft = 10

        // Poll the last uploaded ids until the server reports a new one
        while (numberOfTriesLeft-- > 0) {
            logger.i(TAG, "File upload fetch attempt ${10-numberOfTriesLeft} of 10")
            delay(500L)

            val newTrackIds = trackLastUploadIdsDataSource.get(VoidQuery)
            // A slug counts as new only if it differs from the pre-upload snapshot; an unchanged
            // slug means the server has not finished, so polling continues.
            when (query.type) {
                TrackType.ACTIVITY ->
                    if (previousTrackIds.lastActivitySlug != newTrackIds.lastActivitySlug)
                        idSlug = newTrackIds.lastActivitySlug
                TrackType.ROUTE ->
                    if (previousTrackIds.lastRouteSlug != newTrackIds.lastRouteSlug)
                        idSlug = newTrackIds.lastRouteSlug
                else -> Unit
            }

            if (idSlug != null) break
        }

        // After every try without a change, the sync message is still attempted before the error
        // is thrown.
        if (idSlug == null) {
            if (query.twoNavSyncService?.twonavDeviceBLEManager?.supportsGoSync() == true && file != null) {
                sendGoSync(file, query)
            }

            return when (query.type) {
                TrackType.ACTIVITY -> throw ServerDidNotProcessActivity()
                TrackType.ROUTE -> throw ServerDidNotProcessRoute()
                else -> throw QueryNotSupportedException("query type: ${query.type} not supported")
            }
        } else {
            if (query.twoNavSyncService?.twonavDeviceBLEManager?.supportsGoSync() == true && file != null) {
                sendGoSync(file, query)
            }
        }

        // idSlug is non-null here, so the full track is loaded from the cache repository that
        // matches the query's type.
        return when (query.type) {
            TrackType.ACTIVITY -> activityRepository.get(TrackQuery(idSlug))
            TrackType.ROUTE -> routeRepository.get(TrackQuery(idSlug))
            else -> throw QueryNotSupportedException("query type: ${query.type} not supported")
        }
    }

    private fun sendGoSync(file: File, query: UploadTrackQuery) {
        // Without a checksum the method returns and no sync message is sent.
        val md5 = file.calculateMD5() ?: return
        val addedTrack = SynchronizeTwoNavWithGo.Companion.Added(
            file.name,
            md5,
            query.type.value,
            query.path
        )
        val synchronizeWithGo = SynchronizeTwoNavWithGo(listOf(addedTrack))

        query.twoNavSyncService?.let {
            // Exceptions from sendFile are logged and not rethrown, so they do not replace the
            // upload's returned track or its thrown error.
            try {
                it.sendFile(
                    BTCommunicationMessages.GO_SYNC,
                    gson.toJson(synchronizeWithGo).toByteArray(),
                    false,
                    {},
                    {
                        logger.d(TAG, "go://sync Sent correctly")
                    }
                )
            } catch (exception: Exception) {
                logger.e(TAG, "Error sending go://sync: ${exception.message}")
            }
        }
    }
}
