/*
 * Frames a data chunk as one byte with the low 8 bits of the packet number, then the payload, then
 * a one-byte sum checksum, and reads those parts back.
 */
package com.zalrivex.ble.packets

import kotlin.collections.slice
import kotlin.collections.toUByteArray

class DataPacket internal constructor(rawData: UByteArray) : Packet(rawData) {
    companion object {
        val smallestSize: UInt = 2u //bytes

        fun sizeFor(data: UByteArray) : UInt {
            return data.size.toUInt() + smallestSize
        }

        fun from(packetNumber: UInt, data: UByteArray) : DataPacket {
            // toUByte keeps only the low 8 bits, so packet 257 is sent as 1.
            var buffer = ubyteArrayOf(packetNumber.toUByte())
            buffer += data

            val checksum = buffer.sumOf { it.toUInt() }
            buffer += checksum.toUByte()

            return DataPacket(buffer)
        }
    }

    fun packetNumberLsb(): UByte = rawData[0]

    // Skipping first byte (packet number) and last byte (checksum)
    fun data(): UByteArray = rawData.slice(1..rawData.size-2).toUByteArray()

    override fun toString(): String {
        return "[${packetNumberLsb()}, ${data().size}, ${checksum()}]"
    }
}
