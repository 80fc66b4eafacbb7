/*
 * Serializes one model to bytes through the Serializable overload of toByteArray.
 */
package com.calvitec.link.main.features.common.mapper

import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.io.Serializable

class ModelToByteArrayMapper<T : Serializable> : Mapper<T, ByteArray> {
    override fun map(from: T): ByteArray = toByteArray(from)
}
