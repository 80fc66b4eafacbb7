// Stand-in for the harmony-kotlin library's data sources (com.zalrivex.harmony.kotlin.core.repository.datasource).
package com.zalrivex.harmony.kotlin.core.repository.datasource

import com.zalrivex.harmony.kotlin.core.repository.DeleteRepository
import com.zalrivex.harmony.kotlin.core.repository.GetRepository
import com.zalrivex.harmony.kotlin.core.repository.PutRepository
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.error.ObjectNotValidException
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.ValidationServiceManager

interface GetDataSource<V> {
    suspend fun get(query: Query): V

    suspend fun getAll(query: Query): List<V>
}

interface PutDataSource<V> {
    suspend fun put(query: Query, value: V?): V

    suspend fun putAll(query: Query, value: List<V>?): List<V>
}

interface DeleteDataSource {
    suspend fun delete(query: Query)

    suspend fun deleteAll(query: Query)
}

/**
 * Fills a slot that must never deliver data: reads throw [DataNotFoundException], writes throw
 * [UnsupportedOperationException] and deletes do nothing.
 */
class VoidDataSource<V> : GetDataSource<V>, PutDataSource<V>, DeleteDataSource {
    override suspend fun get(query: Query): V = throw DataNotFoundException("VoidDataSource holds no data")

    override suspend fun getAll(query: Query): List<V> = throw DataNotFoundException("VoidDataSource holds no data")

    override suspend fun put(query: Query, value: V?): V = throw UnsupportedOperationException("VoidDataSource cannot store data")

    override suspend fun putAll(query: Query, value: List<V>?): List<V> = throw UnsupportedOperationException("VoidDataSource cannot store data")

    override suspend fun delete(query: Query) = Unit

    override suspend fun deleteAll(query: Query) = Unit
}

class VoidGetDataSource<V> : GetDataSource<V> by VoidDataSource()

class VoidPutDataSource<V> : PutDataSource<V> by VoidDataSource()

class VoidDeleteDataSource : DeleteDataSource by VoidDataSource<Unit>()

fun <V> GetDataSource<V>.toGetRepository(): GetRepository<V> = GetDataSourceRepository(this)

fun <V, M> GetDataSource<V>.toGetRepository(toOutMapper: Mapper<V, M>): GetRepository<M> = object : GetRepository<M> {
    override suspend fun get(query: Query, operation: Operation): M = toOutMapper.map(this@toGetRepository.get(query))

    override suspend fun getAll(query: Query, operation: Operation): List<M> = this@toGetRepository.getAll(query).map(toOutMapper::map)
}

fun <V> PutDataSource<V>.toPutRepository(): PutRepository<V> = PutDataSourceRepository(this)

/**
 * The input value, when given, is mapped with [toInMapper]; the stored result is mapped back with
 * [toOutMapper].
 */
fun <V, M> PutDataSource<V>.toPutRepository(toOutMapper: Mapper<V, M>, toInMapper: Mapper<M, V>): PutRepository<M> = object : PutRepository<M> {
    override suspend fun put(query: Query, value: M?, operation: Operation): M =
        toOutMapper.map(this@toPutRepository.put(query, value?.let(toInMapper::map)))

    override suspend fun putAll(query: Query, value: List<M>?, operation: Operation): List<M> =
        this@toPutRepository.putAll(query, value?.map(toInMapper::map)).map(toOutMapper::map)
}

fun DeleteDataSource.toDeleteRepository(): DeleteRepository = DeleteDataSourceRepository(this)

// The repositories a single data source turns into. A data source has one side, so the operation is ignored.
private class GetDataSourceRepository<V>(private val dataSource: GetDataSource<V>) : GetRepository<V> {
    override suspend fun get(query: Query, operation: Operation): V = dataSource.get(query)

    override suspend fun getAll(query: Query, operation: Operation): List<V> = dataSource.getAll(query)
}

private class PutDataSourceRepository<V>(private val dataSource: PutDataSource<V>) : PutRepository<V> {
    override suspend fun put(query: Query, value: V?, operation: Operation): V = dataSource.put(query, value)

    override suspend fun putAll(query: Query, value: List<V>?, operation: Operation): List<V> = dataSource.putAll(query, value)
}

private class DeleteDataSourceRepository(private val dataSource: DeleteDataSource) : DeleteRepository {
    override suspend fun delete(query: Query, operation: Operation) = dataSource.delete(query)

    override suspend fun deleteAll(query: Query, operation: Operation) = dataSource.deleteAll(query)
}

/**
 * Presents a store of serialized values (bytes, strings...) as a store of models. Single values and
 * lists are both kept as one serialized value under the query, so lists go through the store's
 * single-value get and put.
 */
@Suppress("UNCHECKED_CAST")
open class SerializationDataSourceMapper<T>(
    getDataSource: GetDataSource<*>,
    putDataSource: PutDataSource<*>,
    private val deleteDataSource: DeleteDataSource,
    toModelMapper: Mapper<*, T>,
    toListModelMapper: Mapper<*, List<T>>,
    toSerializedMapper: Mapper<T, *>,
    toSerializedListMapper: Mapper<List<T>, *>
) : GetDataSource<T>, PutDataSource<T>, DeleteDataSource {

    private val getDataSource = getDataSource as GetDataSource<Any?>
    private val putDataSource = putDataSource as PutDataSource<Any?>
    private val toModelMapper = toModelMapper as Mapper<Any?, T>
    private val toListModelMapper = toListModelMapper as Mapper<Any?, List<T>>
    private val toSerializedMapper = toSerializedMapper as Mapper<T, Any?>
    private val toSerializedListMapper = toSerializedListMapper as Mapper<List<T>, Any?>

    override suspend fun get(query: Query): T = toModelMapper.map(getDataSource.get(query))

    override suspend fun getAll(query: Query): List<T> = toListModelMapper.map(getDataSource.get(query))

    override suspend fun put(query: Query, value: T?): T {
        requireNotNull(value) { "SerializationDataSourceMapper cannot store a null value" }
        putDataSource.put(query, toSerializedMapper.map(value))
        return value
    }

    override suspend fun putAll(query: Query, value: List<T>?): List<T> {
        requireNotNull(value) { "SerializationDataSourceMapper cannot store a null list" }
        putDataSource.put(query, toSerializedListMapper.map(value))
        return value
    }

    override suspend fun delete(query: Query) = deleteDataSource.delete(query)

    override suspend fun deleteAll(query: Query) = deleteDataSource.deleteAll(query)
}

/**
 * Checks every value read from the wrapped source with [validator] and throws
 * [ObjectNotValidException] for an invalid one. Writes and deletes pass straight through.
 */
class DataSourceVastraValidator<T>(
    private val getDataSource: GetDataSource<T>,
    private val putDataSource: PutDataSource<T>,
    private val deleteDataSource: DeleteDataSource,
    private val validator: ValidationServiceManager
) : GetDataSource<T>, PutDataSource<T>, DeleteDataSource {

    override suspend fun get(query: Query): T =
        getDataSource.get(query).also { if (!validator.isValid(it)) throw ObjectNotValidException() }

    override suspend fun getAll(query: Query): List<T> =
        getDataSource.getAll(query).also { values -> if (!values.all { validator.isValid(it) }) throw ObjectNotValidException() }

    override suspend fun put(query: Query, value: T?): T = putDataSource.put(query, value)

    override suspend fun putAll(query: Query, value: List<T>?): List<T> = putDataSource.putAll(query, value)

    override suspend fun delete(query: Query) = deleteDataSource.delete(query)

    override suspend fun deleteAll(query: Query) = deleteDataSource.deleteAll(query)
}
