/*
 * Reassembles a file the server sends as a stream of data packets, turning each incoming packet
 * into a new State that the listener reacts to. An announcing ServerPacket fixes the packet count,
 * CRC32 and filename, and append then accepts only the expected next packet, growing the buffer.
 * Missing packets are asked for again through two timers. After the last packet the buffer's CRC32
 * decides between a completed and a mismatch outcome. Later server messages go through received,
 * and stop ends the session from the client side.
 */
package com.zalrivex.ble.packets

import kotlin.properties.Delegates

/**
 * The constructor packet must pass its checksum, otherwise init throws IllegalArgumentException.
 */
class DataTransferClient(packet: ServerPacket) {
    enum class Error {
        InvalidServerPacketChecksum,
        InvalidServerSendRetry,
        CRC32mismatch
    }

    /**
     * A SendPacket state asks the listener to transmit the wrapped ClientPacket. Completed, Error
     * and Cancelled make append ignore further packets.
     */
    sealed class State {
        class ReceivingPackets(val progress: Double) : State()
        class SendPacket(val packet: ClientPacket) : State()
        class Completed(val data: UByteArray, val filename: String) : State()
        class Error(val error: com.zalrivex.ble.packets.DataTransferClient.Error) : State()
        class Cancelled : State()

    }

    private companion object {
        /**
         * A cancel message maps to Cancelled. An incomingFile message is answered with an
         * acknowledged start request for packet 0.
         */
        private fun initialState(packet: ServerPacket): State {
            return if (!packet.isValidChecksum) {
                State.Error(Error.InvalidServerPacketChecksum)
            } else {
                when (packet.messageType()) {
                    ServerPacket.MessageType.cancel -> {
                        State.Cancelled()
                    }
                    ServerPacket.MessageType.incomingFile -> {
                        State.SendPacket(
                            ClientPacket.from(
                                ClientPacket.Acknowledged.yes,
                                0u,
                                ClientPacket.Action.start,
                                ClientPacket.Reason.success
                            )
                        )
                    }
                }
            }
        }
    }

    init {
        require(packet.isValidChecksum) { "Invalid Packet checksum" }
    }

    /**
     * Every assignment, even one that repeats the same kind of state, calls the listener with the
     * new value. No listener exists during construction, so the initial state reaches a listener
     * only through the setter below.
     */
    var state: State by Delegates.observable(initialState(packet)) { _, _, newValue ->
        listener?.onStateChange(newValue, this)
    }
        private set

    /**
     * Once set by stop, append returns at once for every later packet.
     */
    private var stopped = false

    /**
     * All three values come from the announcing packet and never change afterwards.
     */
    val totalPackets = packet.packetCount()
    val crc32Signature = packet.crc32()
    val filename = packet.filename()

    /**
     * Each append builds a new array by concatenation, and Completed receives this array.
     */
    var buffer: UByteArray = UByteArray(0)
        private set

    /**
     * The index of the packet expected next, which also equals the number of packets accepted so
     * far.
     */
    var nextPacket: UInt = 0u
    /**
     * The index already requested after a bad packet, so repeated bad packets for the same gap
     * send only one immediate request.
     */
    private var requestedMissingPacketIdx: UInt? = null
    private var silenceTimerFiresCount = 0
    private var requestedTimerFiresCount = 0
    private var invalidPacketsCount = 0
    /**
     * Each timer's eventHandler is replaced in append before resume is called.
     */
    private var requestedMissingPacketTimer = RepeatingTimer(0.25)
    private var silenceTimer = RepeatingTimer(0.25)

    /**
     * Setting a listener replays the current state at once.
     */
    var listener: DataTransferClientListener? = null
        set(listener) {
            field = listener
            listener?.onStateChange(state, this)
        }

    /**
     * Only cancel is accepted once the transfer has begun. A repeated incomingFile becomes
     * InvalidServerSendRetry, and a bad checksum becomes an error. Each outcome suspends both
     * timers.
     */
    fun received(packet: ServerPacket) {
        if (!packet.isValidChecksum) {
            requestedMissingPacketTimer.suspend()
            silenceTimer.suspend()
            state = State.Error(Error.InvalidServerPacketChecksum)
            return
        }
        when (packet.messageType()) {
            ServerPacket.MessageType.cancel -> {
                state = State.Cancelled()
                requestedMissingPacketTimer.suspend()
                silenceTimer.suspend()
            }
            ServerPacket.MessageType.incomingFile -> {
                requestedMissingPacketTimer.suspend()
                silenceTimer.suspend()
                state = State.Error(Error.InvalidServerSendRetry)
            }
        }
    }

    /**
     * This emits a stop request with reason clientDisconnect.
     */
    fun stop() {
        stopped = true
        requestedMissingPacketTimer.suspend()
        silenceTimer.suspend()
        state = State.SendPacket(
            ClientPacket.from(
                ClientPacket.Acknowledged.yes,
                0u,
                ClientPacket.Action.stop,
                ClientPacket.Reason.clientDisconnect
            )
        )
    }

    /**
     * Only packets that match the expected number and pass their checksum are appended. Any other
     * packet triggers a request for the expected index.
     */
    fun append(packet: DataPacket) {
        if (stopped) return
        if (state is State.Completed) return
        if (state is State.Error) return
        if (state is State.Cancelled) return

        val isValidPacketChecksum = packet.isValidChecksum

        // Only the low byte is compared: with nextPacket 300, the expected byte is 44.
        if (isValidPacketChecksum && packet.packetNumberLsb() == nextPacket.toUByte()) {
            if (nextPacket == 0u) {
                state = State.ReceivingPackets(0.0)
            }

            requestedMissingPacketTimer.suspend()
            requestedMissingPacketIdx = null

            buffer += packet.data()

            // Example: accepting packet index 3 of 8 gives a progress of 4/8 = 0.5.
            val total = nextPacket.toDouble() + 1.0
            state = State.ReceivingPackets(total / totalPackets.toDouble())

            nextPacket++

            if (nextPacket % 256u == 0u) {
                println("[C] Sending ack at packet $nextPacket [${nextPacket % 256u}]")
                state = State.SendPacket(
                    ClientPacket.from(
                        ClientPacket.Acknowledged.yes,
                        nextPacket,
                        ClientPacket.Action.next,
                        ClientPacket.Reason.success
                    )
                )
            }

            silenceTimer.suspend()
            // The handler reads nextPacket when it fires, so it requests whatever packet is
            // missing at that moment.
            silenceTimer.eventHandler = {
                silenceTimerFiresCount++
                println("[C] Silence Timer Fired: requesting packet $nextPacket [${nextPacket % 256u}].")
                state = State.SendPacket(
                    ClientPacket.from(
                        ClientPacket.Acknowledged.no,
                        nextPacket,
                        ClientPacket.Action.next,
                        ClientPacket.Reason.success
                    )
                )
            }
            silenceTimer.resume()
        } else {
            // No silence request is made while a missing-packet request is pending.
            silenceTimer.suspend()

            invalidPacketsCount++

            if (requestedMissingPacketIdx == null || requestedMissingPacketIdx != nextPacket) {
                println("[C] Waiting packet $nextPacket [${nextPacket % 256u}] but received: $packet --> requesting packet $nextPacket.")

                requestedMissingPacketIdx = nextPacket

                requestedMissingPacketTimer.suspend()
                requestedMissingPacketTimer.eventHandler = {
                    println("[C] Incorrect packet timer Fired: requesting packet $nextPacket [${nextPacket % 256u}].")
                    requestedTimerFiresCount++
                    state = State.SendPacket(
                        ClientPacket.from(
                            ClientPacket.Acknowledged.no,
                            nextPacket,
                            ClientPacket.Action.next,
                            ClientPacket.Reason.success
                        )
                    )
                }
                requestedMissingPacketTimer.resume()

                state = State.SendPacket(
                    ClientPacket.from(
                        ClientPacket.Acknowledged.no,
                        nextPacket,
                        ClientPacket.Action.next,
                        ClientPacket.Reason.success
                    )
                )
            }
        }

        // This check runs after both branches, once the accepted count reaches totalPackets.
        if (nextPacket == totalPackets) {
            requestedMissingPacketTimer.suspend()
            silenceTimer.suspend()

            println("[C] Received all $totalPackets packets!")
            println("[C]    - $invalidPacketsCount invalid packets")
            println("[C]    - $requestedTimerFiresCount server packages requests")
            println("[C]    - $silenceTimerFiresCount silence events")

            val valid = CRC32Formatter.checksum(buffer.asByteArray()) == crc32Signature
            if (valid) {
                // The completed acknowledgement is emitted before Completed, so the listener can
                // send it first.
                state = State.SendPacket(
                    ClientPacket.from(
                        ClientPacket.Acknowledged.yes,
                        0u,
                        ClientPacket.Action.completed,
                        ClientPacket.Reason.success
                    )
                )
                state = State.Completed(buffer, filename)
            } else {
                println("[C] ERROR: CRC32 MISMATCH")
                // A stop with CRC32_MISMATCH precedes the Error state.
                state = State.SendPacket(
                    ClientPacket.from(
                        ClientPacket.Acknowledged.yes,
                        0u,
                        ClientPacket.Action.stop,
                        ClientPacket.Reason.CRC32_MISMATCH
                    )
                )
                state = State.Error(Error.CRC32mismatch)
            }
        }
    }
}
