/*
 * Resolves a track's download URL and fetches its file through the injected file interactor, which
 * receives the caller's operation unchanged. With CacheOperation the URL lookup is skipped and an
 * empty URL is passed in its place. With any other operation, the URL comes from
 * getDownloadFileUrl, queried with a KeyQuery built from the track slug. Any exception in either
 * step yields null instead of propagating.
 */
package com.calvitec.link.main.features.files

import com.calvitec.link.main.features.files.query.DownloadFileQuery
import com.calvitec.link.main.features.track.model.DefaultTrackDetail
import com.calvitec.link.main.features.track.model.DownloadTrackUrl
import com.calvitec.link.main.features.track.model.Track
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.DefaultOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class DownloadFileInteractor @Inject constructor(
    private val getDownloadFileUrl: GetInteractor<DownloadTrackUrl>,
    private val getFileInteractor: GetInteractor<File>,
    @Named("Routes") private val getRouteDetailInteractor: GetInteractor<DefaultTrackDetail>,
    @Named("Activities") private val getActivityDetailInteractor: GetInteractor<DefaultTrackDetail>
) {

    /**
     * A null result can mean that the URL lookup failed, that the file was not found, or that the
     * download failed. Callers cannot tell these cases apart.
     */
    suspend operator fun invoke(track: Track, operation: Operation = DefaultOperation): File? {
        return try {
            // Cached files are looked up by slug only, so no download URL is needed
            val downloadUrl = if (operation == CacheOperation) {
                DownloadTrackUrl("")
            } else {
                val detailQuery = KeyQuery(track.slug)
                getDownloadFileUrl.invoke(detailQuery)
            }
            // The slug goes first and the URL second; FileSystemDataSource later finds the file by
            // this query's slug.
            val downloadQuery = DownloadFileQuery(track.slug, downloadUrl.url)
            getFileInteractor.invoke(downloadQuery, operation)
        }catch (e: Exception){ null }
    }
}
