/*
 * Serves one byte array to a client as a numbered sequence of packets, driven by a state machine
 * that reports every assignment to the listener. start() emits a header with the packet count,
 * CRC32 and filename. The caller then feeds client replies into received() and calls next() to
 * move forward. packetAt slices the data by dataChunk. After every 256 packets, sending pauses
 * until the client acknowledges, and the client may rewind the index to have packets resent.
 */
package com.zalrivex.ble.packets

import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlin.math.min
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DataTransferServer(
    val data: UByteArray,
    val filename: String,
    val mtu: UInt
) : CoroutineScope {

    /**
     * launch in next() runs on the IO dispatcher under job. Cancelling job in received() cancels
     * unfinished coroutines, and coroutines launched after that do not run their body.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private val job by lazy { Job() }

    /**
     * Payload bytes per packet: the MTU minus the overhead given by DataPacket.smallestSize.
     */
    val dataChunk: UInt = mtu - DataPacket.smallestSize
    /**
     * Rounded up so a final partial chunk gets its own packet. For example, 250 bytes with
     * dataChunk 100 give ceil(2.5) = 3 packets, and empty data gives 0.
     */
    val totalPackets: UInt = ceil(data.size.toDouble() / dataChunk.toDouble()).toUInt()

    var lastPacketSent: UInt = 0u
        private set
    /**
     * Index of the packet to send next. received() may move it back when the client asks to
     * resume.
     */
    var nextPacketIdx: UInt = 0u
        private set
    /**
     * Last packet number the client confirmed with an ack. It stays null until the first ack
     * arrives.
     */
    var lastVerifiedPacket: UInt? = null
        private set
    var listener: DataTransferServerListener? = null
    /**
     * The observer fires on every assignment, even to a state of the same kind, so each SendPacket
     * and SendData reaches the listener, which is left to transmit its packet.
     */
    var state: State by Delegates.observable<State>(State.WaitingToStart()) { _: KProperty<*>, _: State, newValue: State ->
        listener?.onStateChange(newValue, this)
    }
        private set

    init {
        if (mtu <= DataPacket.smallestSize) throw IllegalArgumentException("MTU is too small")
    }

    sealed class State {
        class WaitingToStart : State()
        class SendPacket(val packet: ServerPacket) : State()
        class SendData(val packet: DataPacket, val progress: Double) : State()
        class WaitingAck : State()
        class WaitingCompletion : State()
        class Completed : State()
        class InvalidClientPacket : State()
        class Stopped(val reason: ClientPacket.Reason) : State()
    }

    /**
     * Only emits the header. Data sending begins when received() gets a yes/start/success reply.
     */
    fun start() {
        state = State.SendPacket(
            packet = ServerPacket.from(
                messageType = ServerPacket.MessageType.incomingFile,
                packetCount = totalPackets,
                crc32 = CRC32Formatter.checksum(data.asByteArray()),
                filename = filename
            )
        )
    }

    /**
     * No cancel packet is emitted once the transfer is finishing or has ended.
     */
    fun stop() {
        when (state) {
            is State.WaitingCompletion,
            is State.Completed,
            is State.InvalidClientPacket,
            is State.Stopped -> return
            else -> Unit
        }

        // The cancel message carries no count, checksum or filename.
        state = State.SendPacket(
            packet = ServerPacket.from(
                messageType = ServerPacket.MessageType.cancel,
                packetCount = 0u,
                crc32 = 0u,
                filename = null
            )
        )
    }

    fun next() {
        // Runs asynchronously, so it may see a state that received() changed in the meantime. It
        // only advances from SendData or WaitingCompletion.
        launch {
            when (state) {
                is State.SendPacket,
                is State.WaitingToStart,
                is State.Completed,
                is State.InvalidClientPacket,
                is State.Stopped,
                is State.WaitingAck -> return@launch
                else -> Unit
            }

            // With 3 packets, after index 2 is sent nextPacketIdx is 3, so the server waits for
            // the client's completed reply.
            if (nextPacketIdx == totalPackets) {
                state = State.WaitingCompletion()
            } else {
                nextAt(nextPacketIdx)
            }
        }
    }

    private fun nextAt(idx: UInt) {
        val packet = packetAt(idx)

        // Both indices are updated before the state assignment, so the listener reads current
        // values.
        lastPacketSent = idx
        nextPacketIdx = idx + 1u

        // Progress counts the packet being sent: with 3 packets, index 0 gives 1/3 and index 2
        // gives 1.0.
        state = State.SendData(
            packet = packet,
            progress = (lastPacketSent.toDouble() + 1) / totalPackets.toDouble()
        )

        // Every 256 packets the client has to acknowledge before sending goes on
        if (nextPacketIdx % 256u == 0u) {
            println("[S] Waiting for ack at packet $nextPacketIdx")
            // After index 255 is sent, nextPacketIdx is 256. The listener sees SendData, then
            // WaitingAck, and next() does nothing until an ack arrives.
            state = State.WaitingAck()
        }
    }

    fun received(packet: ClientPacket) {
        // Branches are tested in order, so an invalid checksum overrides any content. Invalid,
        // stop and completed replies end the session by cancelling job.
        when {
            !packet.isValidChecksum -> {
                state = State.InvalidClientPacket()
                job.cancel()
            }
            packet.ack() == ClientPacket.Acknowledged.yes &&
                    packet.action() == ClientPacket.Action.start &&
                    packet.reason() == ClientPacket.Reason.success -> nextAt(nextPacketIdx)
            packet.ack() == ClientPacket.Acknowledged.yes &&
                    packet.action() == ClientPacket.Action.stop -> {
                state = State.Stopped(packet.reason())
                job.cancel()
            }
            packet.ack() == ClientPacket.Acknowledged.no &&
                    packet.action() == ClientPacket.Action.next &&
                    packet.reason() == ClientPacket.Reason.success &&
                    packet.packet() <= totalPackets -> {
                // A no-ack next rewinds the index at once. The resend starts immediately only when
                // sending is paused; otherwise the next call to next() picks it up.
                nextPacketIdx = packet.packet()

                println("[S] Requested to resume from ${packet.packet()} [${packet.packet() % 256u}]")

                when (state) {
                    is State.WaitingCompletion -> {
                        nextAt(packet.packet())
                    }
                    is State.WaitingAck -> {
                        nextAt(packet.packet())
                    }
                    else -> Unit
                }
            }
            packet.ack() == ClientPacket.Acknowledged.yes &&
                    packet.action() == ClientPacket.Action.next &&
                    packet.reason() == ClientPacket.Reason.success -> {
                // Sending resumes only if paused at a 256-packet boundary. If that boundary is the
                // end, the state becomes WaitingCompletion instead.
                lastVerifiedPacket = packet.packet()

                if (state is State.WaitingAck) {
                    if (nextPacketIdx == totalPackets) state = State.WaitingCompletion() else nextAt(nextPacketIdx)
                }
            }
            packet.ack() == ClientPacket.Acknowledged.yes &&
                    packet.action() == ClientPacket.Action.completed &&
                    packet.reason() == ClientPacket.Reason.success -> {
                state = State.Completed()
                job.cancel()
            }
            else -> println("[S] Ignoring incoming client packet: $packet")
        }


    }

    /**
     * Slices the range from dataChunk*idx up to the smaller of start+dataChunk and size. With
     * dataChunk 100 and 250 bytes, index 2 covers bytes 200 until 250.
     */
    private fun packetAt(idx: UInt): DataPacket {
        val from = dataChunk * idx
        val to = min((from + dataChunk).toInt(), data.size)

        // This local shadows the data property, which is not read again below.
        val data = data.slice(from.toInt().until(to))

        return DataPacket.from(
            packetNumber = idx,
            data = data.toUByteArray()
        )
    }

}
