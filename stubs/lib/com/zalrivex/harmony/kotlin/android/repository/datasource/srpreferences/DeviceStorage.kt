// Stand-in for the harmony-kotlin library's SharedPreferences data sources (com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences).
package com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences

import android.content.SharedPreferences
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.SerializationDataSourceMapper
import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery
import com.zalrivex.harmony.kotlin.core.repository.query.Query

/**
 * Single values (String, Boolean, Int, Long or Float) in [sharedPreferences], under "prefix.key"
 * (or just "key" without a prefix) for a [KeyQuery]. Other queries are not supported, except that
 * deleteAll with a non-key query removes every entry under the prefix (the whole file without a
 * prefix).
 */
class DeviceStorageDataSource<T>(
    private val sharedPreferences: SharedPreferences,
    private val prefix: String = ""
) : GetDataSource<T>, PutDataSource<T>, DeleteDataSource {

    @Suppress("UNCHECKED_CAST")
    override suspend fun get(query: Query): T {
        val key = key(query)
        return sharedPreferences.all[key] as T? ?: throw DataNotFoundException("Nothing stored under $key")
    }

    override suspend fun getAll(query: Query): List<T> =
        throw QueryNotSupportedException("DeviceStorageDataSource stores single values only")

    override suspend fun put(query: Query, value: T?): T {
        val key = key(query)
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> throw IllegalArgumentException("DeviceStorageDataSource cannot store a null value")
            else -> throw IllegalArgumentException("DeviceStorageDataSource cannot store a ${(value as Any).javaClass.name}")
        }
        editor.apply()
        return value
    }

    override suspend fun putAll(query: Query, value: List<T>?): List<T> =
        throw QueryNotSupportedException("DeviceStorageDataSource stores single values only")

    override suspend fun delete(query: Query) {
        sharedPreferences.edit().remove(key(query)).apply()
    }

    override suspend fun deleteAll(query: Query) {
        if (query is KeyQuery) return delete(query)
        val editor = sharedPreferences.edit()
        sharedPreferences.all.keys
            .filter { prefix.isEmpty() || it.startsWith("$prefix.") }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    private fun key(query: Query): String {
        val key = (query as? KeyQuery)?.key ?: throw QueryNotSupportedException("DeviceStorageDataSource needs a KeyQuery")
        return if (prefix.isEmpty()) key else "$prefix.$key"
    }
}

/**
 * Models kept as strings in a [DeviceStorageDataSource]: single values with the model mappers and
 * lists, as one string under the query's key, with the list mappers.
 */
class DeviceStorageObjectAssemblerDataSource<T>(
    modelToStringMapper: Mapper<T, String>,
    stringToModelMapper: Mapper<String, T>,
    listModelToStringMapper: Mapper<List<T>, String>,
    stringToListModelMapper: Mapper<String, List<T>>,
    deviceStorageDataSource: DeviceStorageDataSource<*>
) : SerializationDataSourceMapper<T>(
    deviceStorageDataSource, deviceStorageDataSource, deviceStorageDataSource,
    stringToModelMapper, stringToListModelMapper, modelToStringMapper, listModelToStringMapper
)
