/*
 * Uploads a track file as a multipart form POST, using the OkHttp client injected under the USER
 * name. The form carries the track type, an optional directory and the file bytes. A response that
 * is not successful raises UploadFileException. On success the method returns the query's file
 * rather than the value argument.
 */
package com.calvitec.link.main.features.track.datasource

import android.util.Log
import com.calvitec.link.main.features.track.query.UploadTrackQuery
import com.calvitec.link.main.helpers.network.serverUrl
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class TrackUploadNetworkDataSource @Inject constructor(@Named("USER") private val okHttp: OkHttpClient) : PutDataSource<File> {
  override suspend fun put(query: Query, value: File?): File {
    if (query !is UploadTrackQuery) {
      throw QueryNotSupportedException()
    }
    // The value parameter is ignored; the file always comes from the query.
    val file = query.file
    val requestBody: RequestBody = MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("track_type", query.type.value)
      .apply { if (query.path.isNotEmpty()) addFormDataPart("directory", query.path) }
      .addFormDataPart(
        name = "file",
        filename = file.name,
        body = file.asRequestBody("application/octet-stream".toMediaType())
      ).build()

    val request: Request = Request.Builder()
      .url(serverUrl("https://tracks.example/app/tracks"))
      .addHeader("Content-Type", "multipart/form-data")
      .post(requestBody)
      .build()

    // execute blocks the calling thread until the server replies, even inside this suspend
    // function.
    val response: Response = okHttp.newCall(request).execute()
    // use closes the response body on both the success path and the throwing path.
    response.use {
      Log.d("RESPONSE", response.message)
      if (response.isSuccessful.not()) {
        throw UploadFileException(response.message)
      }
    }
    return file
  }

  override suspend fun putAll(query: Query, value: List<File>?): List<File> {
    throw NotImplementedError()
  }
}
