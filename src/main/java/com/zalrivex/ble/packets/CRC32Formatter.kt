/*
 * Computes the CRC-32 of a byte array as an unsigned 32-bit value.
 */
package com.zalrivex.ble.packets

import java.util.zip.CRC32

object CRC32Formatter {
    fun checksum(bytes: ByteArray): UInt {
        val crc = CRC32()
        crc.update(bytes)
        return crc.value.toUInt()
    }
}
