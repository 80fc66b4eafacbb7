/*
 * Packet bytes end in a checksum over the rest; the helpers convert UInt and UShort to and from
 * little-endian byte arrays.
 */
package com.zalrivex.ble.packets

sealed class Packet(val rawData: UByteArray) {

    /**
     * The checksum is the last byte, so rawData must hold at least one byte.
     */
    fun checksum(): UByte = rawData[rawData.size - 1]

    val isValidChecksum: Boolean
        get() {
            // Sums every byte but the last and keeps the low eight bits: [0x10, 0xF5, 0x05] sums
            // to 0x105, which truncates to 0x05 and matches.
            val bytesToAdd = rawData.sliceArray(0..rawData.size - 2)
            return bytesToAdd.sum().toUByte() == checksum()
        }
}

// Little-endian encoding
fun UInt.toUByteArray(): UByteArray {
    // 0x12345678u gives [0x78, 0x56, 0x34, 0x12].
    val b1 = ((this and 0x000000FFU) shr 0).toUByte()
    val b2 = ((this and 0x0000FF00U) shr 8).toUByte()
    val b3 = ((this and 0x00FF0000U) shr 16).toUByte()
    val b4 = ((this and 0xFF000000U) shr 24).toUByte()

    return ubyteArrayOf(b1, b2, b3, b4)
}

// Little-endian decoding of the first four bytes
fun UByteArray.toUInt(): UInt {
    if (this.size < 4) {
        throw IllegalArgumentException("UByteArray.toUInt must be at least 4 in length!")
    }

    // Any bytes after the fourth are ignored.
    val value =
        (this[0].toUInt() and 0xFFU.toUInt()) shl 0 or
                ((this[1].toUInt() and 0xFFU.toUInt()) shl 8) or
                ((this[2].toUInt() and 0xFFU.toUInt()) shl 16) or
                ((this[3].toUInt() and 0xFFU.toUInt()) shl 24)

    return value
}

// Little-endian encoding
fun UShort.toUByteArray(): UByteArray {
    val value = this.toInt()

    // 0xABCDu gives [0xCD, 0xAB].
    val b1 = ((value and 0x000000FF) shr 0).toUByte()
    val b2 = ((value and 0x0000FF00) shr 8).toUByte()

    return ubyteArrayOf(b1, b2)
}

// Little-endian decoding of the first two bytes
fun UByteArray.toUShort(): UShort {
    if (this.size < 2) {
        throw IllegalArgumentException("UByteArray.toUShort must be at least 2 in length!")
    }

    // [0xCD, 0xAB] decodes back to 0xABCD; bytes after the second are ignored.
    val value =
        ((this[0].toInt() and 0xFF) shl 0).toUShort() or
                (((this[1].toInt() and 0xFF) shl 8).toUShort())

    return value
}
