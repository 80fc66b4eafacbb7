/*
 * Serves and removes files stored directly under a fixed directory, named by a query's slug. For a
 * DownloadFileQuery, get returns the existing file, or throws DataNotFoundException when there is
 * none. For a DeleteFileQuery, delete removes a regular file. Any other query type is ignored by
 * delete, as are missing files and directories.
 */
package com.calvitec.link.main.features.files

import com.calvitec.link.main.features.files.query.DeleteFileQuery
import com.calvitec.link.main.features.files.query.DownloadFileQuery
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.io.File
import javax.inject.Inject

class FileSystemDataSource @Inject constructor(private val filesDir: File) : GetDataSource<File>, DeleteDataSource {

    override suspend fun get(query: Query): File {
        if (query !is DownloadFileQuery) {
            // notSupportedQuery must never return normally, because the smart cast of query to
            // DownloadFileQuery on the next lines depends on it.
            notSupportedQuery()
        }

        val file = File(filesDir, query.slug)
        if (file.exists()) {
            return file
        } else {
            throw DataNotFoundException()
        }
    }

    override suspend fun getAll(query: Query): List<File> =
        throw NotImplementedError()

    override suspend fun delete(query: Query) {
        if (query is DeleteFileQuery) {
            val file = File(filesDir, query.slug)
            // The isFile check keeps a directory with the same name from being removed.
            if (file.exists() && file.isFile) file.delete()
        }
    }

    override suspend fun deleteAll(query: Query) =
        throw NotImplementedError()
}
