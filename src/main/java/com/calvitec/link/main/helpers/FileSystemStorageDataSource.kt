/*
 * Stores byte arrays as files under a root directory and uses each KeyQuery key as a relative path
 * for reads, writes and deletes. put replaces any existing file and creates missing parent
 * folders; get and getAll read the same single file. deleteAll clears everything or only the files
 * named by string ids, and other query types raise QueryNotSupportedException.
 */
package com.calvitec.link.main.helpers

import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import com.zalrivex.harmony.kotlin.core.repository.query.IdsQuery
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo

class FileSystemStorageDataSource(private val rootDirectory: File) : GetDataSource<ByteArray>, PutDataSource<ByteArray>, DeleteDataSource {

    override suspend fun get(query: Query): ByteArray {
        if (query !is KeyQuery) throw QueryNotSupportedException()

        val objectPath = File(rootDirectory, query.key)
        // A missing path and a directory at the key both raise DataNotFoundException.
        if (objectPath.exists() && objectPath.isFile) {
            return objectPath.readBytes()
        }else throw DataNotFoundException()
    }

    override suspend fun getAll(query: Query): List<ByteArray> {
        if (query !is KeyQuery) throw QueryNotSupportedException()

        val objectPath = File(rootDirectory, query.key)
        if (objectPath.exists() && objectPath.isFile) {
            // Wraps the single file's bytes in a one-element list; several keys are never listed.
            return listOf(objectPath.readBytes())
        }else throw DataNotFoundException()
    }

    override suspend fun put(query: Query, value: ByteArray?): ByteArray {
        if (query !is KeyQuery) throw QueryNotSupportedException()
        if (value == null) throw RuntimeException("Value must not be null")
        val objectPath = File(rootDirectory, query.key)
        // An existing file is deleted first, and mkdirs creates any missing folders so the write
        // can open the path.
        if (objectPath.isFile && objectPath.exists()) objectPath.delete()
        objectPath.parentFile?.mkdirs()
        FileOutputStream(objectPath).use { fos ->
            val byteStream = ByteArrayInputStream(value)
            byteStream.copyTo(fos)
        }
        // Returns the same array that was passed in.
        return value
    }

    override suspend fun putAll(query: Query, value: List<ByteArray>?): List<ByteArray> = throw UnsupportedOperationException("Not Implementedd")

    override suspend fun delete(query: Query) {
        if (query !is KeyQuery) throw QueryNotSupportedException()

        // The boolean result of delete is dropped, so a missing file raises nothing.
        File(rootDirectory, query.key).delete()
    }

    override suspend fun deleteAll(query: Query) {
        if (query is AllObjectsQuery) {
            val files = rootDirectory.listFiles()
            // listFiles gives null if the root cannot be listed, and then nothing happens;
            // subfolders are removed recursively.
            files?.forEach { file -> file.deleteRecursively() }
        } else if (query is IdsQuery<*>) {
            val ids =  query.identifiers
            // Only String identifiers are used, and only existing regular files are deleted, so
            // directories and other id types are left alone.
            ids.filterIsInstance<String>()
                .map { id -> File(rootDirectory, id) }
                .filter { objPath -> objPath.isFile && objPath.exists() }
                .forEach { objPath -> objPath.delete() }
        } else  {
            throw QueryNotSupportedException()
        }
    }
}
