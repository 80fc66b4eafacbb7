// Stand-in for the harmony-kotlin library's in-memory data source (com.zalrivex.harmony.kotlin.core.repository.datasource.memory).
package com.zalrivex.harmony.kotlin.core.repository.datasource.memory

import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept in memory for the life of the instance, keyed by [KeyQuery.key]; it keeps no lists.
 * Safe to use from several threads.
 */
class InMemoryDataSource<V> : GetDataSource<V>, PutDataSource<V>, DeleteDataSource {

    private val objects = ConcurrentHashMap<String, V & Any>()

    override suspend fun get(query: Query): V = objects[key(query)] ?: throw DataNotFoundException()

    /**
     * getAll and putAll always throw UnsupportedOperationException in this stub, unlike
     * harmony-kotlin's in-memory data source, which also keeps lists by key and reads and writes
     * them.
     */
    override suspend fun getAll(query: Query): List<V> = throw UnsupportedOperationException("InMemoryDataSource keeps no lists")

    override suspend fun put(query: Query, value: V?): V {
        requireNotNull(value) { "InMemoryDataSource cannot store a null value" }
        objects[key(query)] = value
        return value
    }

    override suspend fun putAll(query: Query, value: List<V>?): List<V> = throw UnsupportedOperationException("InMemoryDataSource keeps no lists")

    override suspend fun delete(query: Query) {
        if (query is AllObjectsQuery) return deleteAll(query)
        objects.remove(key(query))
    }

    override suspend fun deleteAll(query: Query) = objects.clear()

    private fun key(query: Query): String = (query as? KeyQuery)?.key ?: throw QueryNotSupportedException("InMemoryDataSource needs a KeyQuery")
}
