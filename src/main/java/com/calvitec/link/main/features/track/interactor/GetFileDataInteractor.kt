/*
 * Reads a track's file contents as bytes, using the file already on the track when present and
 * otherwise downloading it through the main operation. The work runs in the caller's coroutine
 * context, which defaults to the injected scope's context. A freshly downloaded file is deleted
 * from the cache only after its bytes have been read.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.files.DownloadFileInteractor
import com.calvitec.link.main.features.files.query.DeleteFileQuery
import com.calvitec.link.main.features.track.model.Track
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.MainOperation
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetFileDataInteractor @Inject constructor(
  private val downloadFileInteractor: DownloadFileInteractor,
  @Named("FILE")
  internal val deleteFileInteractor: DeleteInteractor,
  private val scope: CoroutineScope
) {

  suspend operator fun invoke(track: Track, coroutineContext: CoroutineContext = scope.coroutineContext): ByteArray =
      withContext(coroutineContext) {
        val existingFile = track.file
        // Whether the track was cached is captured before the download, because after it the file
        // variable is set in both cases.
        val isTrackCached = existingFile != null

        val file = existingFile ?: downloadTrack(track)
        val fileContent = file!!.readBytes()
        // A file downloaded only for this read is removed from the cache again
        if (!isTrackCached) {
          deleteFileInteractor(DeleteFileQuery(track.slug), CacheOperation)
        }

        fileContent
      }

  /**
   * Any exception thrown by the download is caught here and turned into a null result.
   */
  suspend fun downloadTrack(track: Track): File? =
      try {
        downloadFileInteractor(track, MainOperation)
      } catch (e: Exception) {
        null
      }
}
