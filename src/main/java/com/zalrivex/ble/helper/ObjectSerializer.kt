/*
 * Turns an object into bytes with Java serialization; an object that isn't Serializable makes
 * writeObject throw.
 */
package com.zalrivex.ble.helper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

/**
 * Simple object serializer helper.
 **/
class ObjectSerializer {
    companion object {
        @Throws(IOException::class)
        fun serialize(obj: Any): ByteArray  {
            val out = ByteArrayOutputStream()
            val os = ObjectOutputStream(out)
            os.writeObject(obj)
            // Closing flushes buffered data before the bytes are read.
            os.close()
            return out.toByteArray()
        }
    }
}
