/*
 * Deserializes bytes into a List<T>; elements are not checked against T here.
 */
package com.calvitec.link.main.features.common.mapper

import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.io.Serializable

class ByteArrayToListModelMapper<T : Serializable> : Mapper<ByteArray, List<T>> {
    override fun map(from: ByteArray): List<T> = toObject(from)
}
