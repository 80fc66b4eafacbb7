/*
 * Converts objects to and from bytes with Java object serialization. Both toByteArray overloads
 * write one object graph to an in-memory stream and flush it before reading the buffer back, so
 * all written data is in the result. toObject reads such bytes back as an object.
 */
package com.calvitec.link.main.features.common.mapper

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

internal fun toByteArray(collection: Collection<Serializable>): ByteArray {
    val bos = ByteArrayOutputStream()
    return ObjectOutputStream(bos).use { oos ->
        oos.writeObject(collection)
        oos.flush()
        bos.toByteArray()
    }
}

internal fun toByteArray(serializable: Serializable): ByteArray {
    val bos = ByteArrayOutputStream()
    return ObjectOutputStream(bos).use { oos ->
        oos.writeObject(serializable)
        oos.flush()
        bos.toByteArray()
    }
}

/**
 * The cast to T is unchecked, so a wrong T fails later, where the caller uses the value.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> toObject(bytes: ByteArray): T {
    return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T }
}
