/*
 * Builds and reads a server message laid out as one type byte, four bytes of packet count, four of
 * CRC-32, a two-byte filename length, the UTF-8 filename, then one checksum byte. The from factory
 * assembles these fields and appends the checksum, and the accessors slice the same fixed offsets
 * back out of rawData.
 */
package com.zalrivex.ble.packets

class ServerPacket internal constructor(rawData: UByteArray) : Packet(rawData) {

    fun messageType(): MessageType {
        // Throws for any first byte other than 0 or 1, so toString also throws on such a packet.
        return when (rawData[0]) {
            MessageType.incomingFile.raw -> MessageType.incomingFile
            MessageType.cancel.raw -> MessageType.cancel
            else -> throw IllegalArgumentException("Unknown message type ${rawData[0].toString()}")
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    fun packetCount(): UInt = rawData.slice(1 .. 4).toUByteArray().toUInt()

    fun crc32(): UInt = rawData.slice(5 .. 8).toUByteArray().toUInt()

    fun filenameLength(): UShort = rawData.slice(9 .. 10).toUByteArray().toUShort()

    fun filename(): String {
        // Everything between the header and the trailing checksum byte
        val filenameBytes = rawData
            .slice(11 until rawData.size - 1)
            .map { it.toByte() }
            .toByteArray()

        return String(filenameBytes, Charsets.UTF_8)
    }

    override fun toString(): String {
        return "[" +
                "${messageType()}, " +
                "${packetCount()}, " +
                "${crc32()}, " +
                "${filenameLength()}, " +
                "${filename()}, " +
                "${checksum()}" +
        "]"
    }

    companion object {

        fun from(messageType: MessageType, packetCount: UInt, crc32: UInt, filename: String?): ServerPacket {
            var finalPacket = ubyteArrayOf(messageType.raw) +
                    packetCount.toUByteArray() +
                    crc32.toUByteArray()
            if (filename != null) {
                // The length counts UTF-8 bytes, not characters, matching what filename() decodes.
                val filenameLength = filename.toByteArray().size.toUShort()
                val filenameBytes = filename.toByteArray().asUByteArray()

                finalPacket = finalPacket +
                        filenameLength.toUByteArray() +
                        filenameBytes
            } else {
                // With no filename the length field is still written as zero, so the checksum
                // lands at index 11.
                val filenameLength = 0.toUShort()
                finalPacket = finalPacket + filenameLength.toUByteArray()
            }

            // Trailing byte is the low byte of the sum of all preceding bytes
            var checksum = 0u
            // Bytes summing to 300, for example, give a trailing byte of 44.
            finalPacket.forEach { checksum += it }
            finalPacket += checksum.toUByte()

            return ServerPacket(finalPacket)
        }
    }

    enum class MessageType(val raw: UByte) {
        incomingFile(0.toUByte()),
        cancel(1.toUByte())
    }
}
