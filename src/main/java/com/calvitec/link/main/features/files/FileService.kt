/*
 * Retrofit interface that fetches a raw response body from a full URL supplied at each call.
 */
package com.calvitec.link.main.features.files

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileService {

    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
