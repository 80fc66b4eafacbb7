// Stand-in for the harmony-kotlin library's mappers (com.zalrivex.harmony.kotlin.core.repository.mapper).
package com.zalrivex.harmony.kotlin.core.repository.mapper

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Converts a value of one type into another. Type parameters stay invariant so that Dagger keys
 * carry no wildcards. A mapper can also be called as a function.
 */
interface Mapper<From, To> : (From) -> To {
    fun map(from: From): To

    override fun invoke(from: From): To = map(from)
}

/**
 * A mapper for slots that are never used: mapping anything throws.
 */
class VoidMapper<From, To> : Mapper<From, To> {
    override fun map(from: From): To = throw UnsupportedOperationException("VoidMapper cannot map $from")
}

class ModelToStringMapper<T>(private val gson: Gson) : Mapper<T, String> {
    override fun map(from: T): String = gson.toJson(from)
}

class ListModelToStringMapper<T>(private val gson: Gson) : Mapper<List<T>, String> {
    override fun map(from: List<T>): String = gson.toJson(from)
}

class StringToModelMapper<T>(private val clazz: Class<T>, private val gson: Gson) : Mapper<String, T> {
    override fun map(from: String): T = gson.fromJson(from, clazz)
}

class StringToListModelMapper<T>(private val typeToken: TypeToken<List<T>>, private val gson: Gson) : Mapper<String, List<T>> {
    override fun map(from: String): List<T> = gson.fromJson(from, typeToken.type)
}

class ModelToByteArrayMapper<T> : Mapper<T, ByteArray> {
    override fun map(from: T): ByteArray = serialize(from)
}

class ListModelToByteArrayMapper<T> : Mapper<List<T>, ByteArray> {
    override fun map(from: List<T>): ByteArray = serialize(ArrayList(from))
}

class ByteArrayToModelMapper<T> : Mapper<ByteArray, T> {
    @Suppress("UNCHECKED_CAST")
    override fun map(from: ByteArray): T = deserialize(from) as T
}

class ByteArrayToListModelMapper<T> : Mapper<ByteArray, List<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun map(from: ByteArray): List<T> = deserialize(from) as List<T>
}

private fun serialize(value: Any?): ByteArray {
    if (value != null && value !is Serializable) throw IllegalArgumentException("${value.javaClass.name} is not Serializable")
    val bytes = ByteArrayOutputStream()
    ObjectOutputStream(bytes).use { it.writeObject(value) }
    return bytes.toByteArray()
}

private fun deserialize(bytes: ByteArray): Any? = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
