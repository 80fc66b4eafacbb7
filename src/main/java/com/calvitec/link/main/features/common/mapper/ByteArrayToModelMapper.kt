/*
 * Deserializes bytes into a single T through toObject; a type mismatch surfaces at use.
 */
package com.calvitec.link.main.features.common.mapper

import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import java.io.Serializable

class ByteArrayToModelMapper<T : Serializable> : Mapper<ByteArray, T> {
    override fun map(from: ByteArray): T = toObject(from)
}
