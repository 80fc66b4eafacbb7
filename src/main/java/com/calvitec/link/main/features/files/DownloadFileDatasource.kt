/*
 * Downloads a file over HTTP and stores it in a fixed directory, as a get-only data source. The
 * get method accepts only a DownloadFileQuery. It builds a request from the query's url and runs
 * it synchronously on the injected client. A successful body is then streamed by writeToFile into
 * a file named by the query's key. Any exception raised during the download becomes
 * DataNotFoundException, so callers see one error type. That covers an unparsable URL, an
 * unsuccessful status, a missing body and a failed write.
 */
package com.calvitec.link.main.features.files

import android.util.Log
import com.calvitec.link.main.features.files.query.DownloadFileQuery
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class DownloadFileDatasource @Inject constructor(
    @Named("TOKEN") private val httpClient: OkHttpClient,
    private val filesDir: File
) : GetDataSource<File> {

    override suspend fun get(query: Query): File {
        if (query !is DownloadFileQuery) {
            throw QueryNotSupportedException("Query must be KeyQuery")
        }

        try {
            // An unparsable URL makes toHttpUrlOrNull return null, so this throws and ends up as
            // DataNotFoundException.
            val url = query.url.toHttpUrlOrNull()!!
            val request = Request.Builder().url(url).build()
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                // The body is never read on this path, so the response is closed here before
                // throwing.
                response.close()
                Log.d("URL", query.url)
                Log.e("ERROR_CODE", response.code.toString())
                // Thrown only to reach the catch below, which replaces it with
                // DataNotFoundException.
                throw FileDownloadException()
            }

            // A missing body or a null result from writeToFile both become DataNotFoundException.
            // The file is named by the query key, so a later download with the same key overwrites
            // the earlier file.
            return response.body?.let { writeToFile(it, query.key) } ?: throw DataNotFoundException()
        } catch (exception: Exception) {
            throw DataNotFoundException()
        }
    }

    override suspend fun getAll(query: Query): List<File> =
        throw NotImplementedError()

    /**
     * Opening the output stream creates or truncates the file before any bytes are copied. If the
     * copy fails, the partial file is deleted and null is returned. Both streams are closed in
     * finally whatever the outcome.
     */
    private fun writeToFile(body: ResponseBody, fileName: String): File? {
        val file = File(filesDir, fileName)
        val input = body.byteStream()
        val output = FileOutputStream(file)
        return try {
            input.copyTo(output)
            file
        } catch (exception: Exception) {
            file.delete()
            null
        } finally {
            input.close()
            output.close()
        }
    }
}
