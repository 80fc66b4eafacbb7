/*
 * Serializes a list to bytes; List<T> matches only the Collection overload of toByteArray.
 */
package com.calvitec.link.main.features.common.mapper

import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.io.Serializable

class ListModelToByteArrayMapper<T : Serializable> : Mapper<List<T>, ByteArray> {
    override fun map(from: List<T>): ByteArray = toByteArray(from)
}
