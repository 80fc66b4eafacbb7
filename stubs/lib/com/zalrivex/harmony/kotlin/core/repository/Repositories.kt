// Stand-in for the harmony-kotlin library's repositories (com.zalrivex.harmony.kotlin.core.repository).
package com.zalrivex.harmony.kotlin.core.repository

import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.error.ObjectNotValidException
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheSyncOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.DefaultOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.MainOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.MainSyncOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query

interface GetRepository<V> {
    suspend fun get(query: Query, operation: Operation = DefaultOperation): V

    suspend fun getAll(query: Query, operation: Operation = DefaultOperation): List<V>
}

interface PutRepository<V> {
    suspend fun put(query: Query, value: V?, operation: Operation = DefaultOperation): V

    suspend fun putAll(query: Query, value: List<V>?, operation: Operation = DefaultOperation): List<V>
}

interface DeleteRepository {
    suspend fun delete(query: Query, operation: Operation = DefaultOperation)

    suspend fun deleteAll(query: Query, operation: Operation = DefaultOperation)
}

/**
 * A repository over a local cache and a main (remote) source.
 *
 * - get/getAll: [DefaultOperation] and [CacheSyncOperation] read the cache and, when it has no
 *   value or an invalid one, read main and write the result back to the cache. [CacheOperation]
 *   reads only the cache, [MainOperation] only main, [MainSyncOperation] main and then the cache.
 * - put/putAll and delete/deleteAll: [DefaultOperation] and [MainSyncOperation] act on main and then
 *   on the cache (a put stores main's result); [MainOperation] and [CacheOperation] act on one side.
 *
 * Any other operation throws [QueryNotSupportedException].
 */
open class CacheRepository<V>(
    protected val getCache: GetDataSource<V>,
    protected val putCache: PutDataSource<V>,
    protected val deleteCache: DeleteDataSource,
    protected val getMain: GetDataSource<V>,
    protected val putMain: PutDataSource<V>,
    protected val deleteMain: DeleteDataSource
) : GetRepository<V>, PutRepository<V>, DeleteRepository {

    override suspend fun get(query: Query, operation: Operation): V = when (operation) {
        DefaultOperation, CacheSyncOperation -> cacheOrMain({ getCache.get(query) }, { get(query, MainSyncOperation) })
        CacheOperation -> getCache.get(query)
        MainOperation -> getMain.get(query)
        MainSyncOperation -> getMain.get(query).let { putCache.put(query, it) }
        else -> throw QueryNotSupportedException("Operation not supported: $operation")
    }

    override suspend fun getAll(query: Query, operation: Operation): List<V> = when (operation) {
        DefaultOperation, CacheSyncOperation -> cacheOrMain({ getCache.getAll(query) }, { getAll(query, MainSyncOperation) })
        CacheOperation -> getCache.getAll(query)
        MainOperation -> getMain.getAll(query)
        MainSyncOperation -> getMain.getAll(query).let { putCache.putAll(query, it) }
        else -> throw QueryNotSupportedException("Operation not supported: $operation")
    }

    override suspend fun put(query: Query, value: V?, operation: Operation): V = when (operation) {
        DefaultOperation, MainSyncOperation -> putMain.put(query, value).let { putCache.put(query, it) }
        MainOperation -> putMain.put(query, value)
        CacheOperation -> putCache.put(query, value)
        else -> throw QueryNotSupportedException("Operation not supported: $operation")
    }

    override suspend fun putAll(query: Query, value: List<V>?, operation: Operation): List<V> = when (operation) {
        DefaultOperation, MainSyncOperation -> putMain.putAll(query, value).let { putCache.putAll(query, it) }
        MainOperation -> putMain.putAll(query, value)
        CacheOperation -> putCache.putAll(query, value)
        else -> throw QueryNotSupportedException("Operation not supported: $operation")
    }

    override suspend fun delete(query: Query, operation: Operation) = deleteOn(operation) { it.delete(query) }

    override suspend fun deleteAll(query: Query, operation: Operation) = deleteOn(operation) { it.deleteAll(query) }

    /** Reads with [fromCache]; when the cache has no value or an invalid one, reads with [fromMain]. */
    private suspend fun <T> cacheOrMain(fromCache: suspend () -> T, fromMain: suspend () -> T): T = try {
        fromCache()
    } catch (e: DataNotFoundException) {
        fromMain()
    } catch (e: ObjectNotValidException) {
        fromMain()
    }

    /** Runs [deletion] on main and then the cache, or on the one side [operation] names. */
    private suspend fun deleteOn(operation: Operation, deletion: suspend (DeleteDataSource) -> Unit) = when (operation) {
        DefaultOperation, MainSyncOperation -> {
            deletion(deleteMain)
            deletion(deleteCache)
        }
        MainOperation -> deletion(deleteMain)
        CacheOperation -> deletion(deleteCache)
        else -> throw QueryNotSupportedException("Operation not supported: $operation")
    }
}

/**
 * A repository over one data source; the operation makes no difference.
 */
class SingleDataSourceRepository<V>(
    private val getDataSource: GetDataSource<V>,
    private val putDataSource: PutDataSource<V>,
    private val deleteDataSource: DeleteDataSource
) : GetRepository<V>, PutRepository<V>, DeleteRepository {
    override suspend fun get(query: Query, operation: Operation): V = getDataSource.get(query)

    override suspend fun getAll(query: Query, operation: Operation): List<V> = getDataSource.getAll(query)

    override suspend fun put(query: Query, value: V?, operation: Operation): V = putDataSource.put(query, value)

    override suspend fun putAll(query: Query, value: List<V>?, operation: Operation): List<V> = putDataSource.putAll(query, value)

    override suspend fun delete(query: Query, operation: Operation) = deleteDataSource.delete(query)

    override suspend fun deleteAll(query: Query, operation: Operation) = deleteDataSource.deleteAll(query)
}

/**
 * Maps every value this repository returns with [toOutMapper].
 */
fun <V, M> GetRepository<V>.withMapping(toOutMapper: Mapper<V, M>): GetRepository<M> = object : GetRepository<M> {
    override suspend fun get(query: Query, operation: Operation): M = toOutMapper.map(this@withMapping.get(query, operation))

    override suspend fun getAll(query: Query, operation: Operation): List<M> = this@withMapping.getAll(query, operation).map(toOutMapper::map)
}

/**
 * Maps the values given to this repository with [toInMapper] (when not null) and the values it
 * returns with [toOutMapper].
 */
fun <V, M> PutRepository<V>.withMapping(toOutMapper: Mapper<V, M>, toInMapper: Mapper<M, V>): PutRepository<M> = object : PutRepository<M> {
    override suspend fun put(query: Query, value: M?, operation: Operation): M =
        toOutMapper.map(this@withMapping.put(query, value?.let(toInMapper::map), operation))

    override suspend fun putAll(query: Query, value: List<M>?, operation: Operation): List<M> =
        this@withMapping.putAll(query, value?.map(toInMapper::map), operation).map(toOutMapper::map)
}
