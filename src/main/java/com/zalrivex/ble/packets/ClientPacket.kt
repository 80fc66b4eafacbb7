/*
 * Wraps a fixed-layout control packet: byte 0 acknowledgement, bytes 1 to 4 packet number, byte 5
 * action, byte 6 reason, then a checksum byte. from builds these bytes from enum values, and the
 * accessors decode each field back into its enum, throwing IllegalArgumentException for any byte
 * that no enum value carries.
 */
package com.zalrivex.ble.packets

import kotlin.collections.slice
import kotlin.collections.toUByteArray

class ClientPacket internal constructor(rawData: UByteArray) : Packet(rawData) {
    enum class Acknowledged(val raw: UByte) {
        yes(6u),
        no(21u)
    }

    enum class Action(val raw: UByte) {
        stop(0u),
        start(1u),
        next(2u),
        completed(3u),
    }

    enum class Reason(val raw: UByte) {
        success(0u),
        dataNotSent(1u),
        badDataControl(2u),
        clientDisconnect(3u),
        CRC32_MISMATCH(4u),
    }

    fun ack() : Acknowledged {
        return when(rawData[0].toUByte()) {
            Acknowledged.yes.raw -> Acknowledged.yes
            Acknowledged.no.raw -> Acknowledged.no
            else -> throw IllegalArgumentException("Unknown ack value ${rawData[0].toUByte()}")
        }
    }

    /**
     * Reads the four bytes after the ack byte, the same place where from writes
     * packet.toUByteArray().
     */
    fun packet(): UInt = rawData.slice(1..4).toUByteArray().toUInt()

    fun action() : Action {
        return when(rawData[5].toUByte()) {
            Action.start.raw -> Action.start
            Action.stop.raw -> Action.stop
            Action.next.raw -> Action.next
            Action.completed.raw -> Action.completed
            else -> throw IllegalArgumentException("Unknown ack value ${rawData[5].toUByte()}")
        }
    }

    fun reason() : Reason {
        return when(rawData[6].toUByte()) {
            Reason.success.raw -> Reason.success
            Reason.dataNotSent.raw -> Reason.dataNotSent
            Reason.badDataControl.raw -> Reason.badDataControl
            Reason.clientDisconnect.raw -> Reason.clientDisconnect
            Reason.CRC32_MISMATCH.raw -> Reason.CRC32_MISMATCH
            else -> throw IllegalArgumentException("Unknown ack value ${rawData[6].toUByte()}")
        }
    }

    override fun toString(): String {
        // Calls every decoder, so printing a packet with an unrecognised ack, action or reason
        // byte throws instead of formatting.
        return "[${ack().raw.toUByte()}, ${packet()}, ${action().raw.toUByte()}, ${reason().raw.toUByte()}, ${checksum()}]"
    }

    companion object {
        /**
         * The constructor is internal, so outside this module this is the only way to create a
         * ClientPacket, and every such instance carries a computed checksum.
         */
        fun from(ack: Acknowledged, packet: UInt, action: Action, reason: Reason) : ClientPacket {
            var buffer = ubyteArrayOf(ack.raw)
            buffer += packet.toUByteArray()
            buffer += ubyteArrayOf(action.raw, reason.raw)

            // The checksum is the byte sum cut to its low 8 bits; for example, bytes summing to
            // 300 store 300 - 256 = 44.
            val checksum = buffer.sumOf { it.toUInt() }
            buffer += checksum.toUByte()

            return ClientPacket(buffer)
        }
    }
}
