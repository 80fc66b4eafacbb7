/*
 * Each test runs one transfer to its end, waiting on a latch. The sender's result and the
 * receiver's completion or failure each count it down. The test then checks the bytes received,
 * the client packets recorded and the sender's result. Every packet is handed on synchronously
 * inside the callback, and completion is called right after delivery.
 */
package com.zalrivex.ble.packets

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Joins a FileSender and a FileReceiver as the device link does: the server's notifications and
 * data reach the receiver, the client's packets reach the sender. [tamper] may change a data
 * packet on its way.
 */
class FileTransferTest {

    /**
     * tamper receives the index of each data packet as it is sent, counting from 0, and returns
     * the bytes to deliver. By default it passes them through unchanged.
     */
    private class Link(val tamper: (Int, UByteArray) -> UByteArray = { _, d -> d }) :
        FileSenderDataSender, FileReceiverDataSender, FileReceiverListener {
        val sender = FileSender(this)
        val receiver = FileReceiver(this, this)
        // Two counts: one for the sender's result and one for the receiver's didComplete or
        // didFail. send waits for both, or up to 20 seconds.
        val done = CountDownLatch(2)
        val clientPackets = mutableListOf<ClientPacket>()
        // Counts every sendData call, resends included. Index 5 is the sixth data packet sent, and
        // its resend gets a later index, so it arrives untouched.
        var sent = 0
        var result: FileSender.TransferError? = null
        var received: UByteArray? = null
        var receivedName: String? = null
        var failure: DataTransferClient.Error? = null

        override fun notifyData(data: UByteArray, sender: FileSender, completion: () -> Unit) {
            receiver.processNotify(data); completion()
        }

        override fun sendData(data: UByteArray, sender: FileSender, completion: () -> Unit) {
            receiver.processSend(tamper(sent++, data)); completion()
        }

        override fun notifyData(data: UByteArray, receiver: FileReceiver, completion: () -> Unit) {
            // Each client packet is recorded before it reaches the sender, so acknowledgements and
            // retry requests can be checked afterwards.
            synchronized(clientPackets) { clientPackets += ClientPacket(data) }
            sender.processNotify(data); completion()
        }

        override fun willStartTransfer(filename: String, receiver: FileReceiver) = Unit
        override fun didIncreaseProgress(progress: Double, receiver: FileReceiver) = Unit
        override fun didComplete(data: UByteArray, filename: String, receiver: FileReceiver) {
            received = data; receivedName = filename; done.countDown()
        }

        override fun didFail(error: DataTransferClient.Error, buffer: UByteArray, receiver: FileReceiver) {
            failure = error; done.countDown()
        }

        override fun serverDidCancel(receiver: FileReceiver) = Unit

        fun send(data: UByteArray, mtu: UInt = 23u) {
            // The last lambda receives the sender's TransferError and counts the latch down.
            sender.start(data, "track.gpx.raw", mtu, {}) { result = it; done.countDown() }
            assertTrue("transfer did not end", done.await(20, TimeUnit.SECONDS))
        }
    }

    /**
     * A 3000-byte pattern that repeats every 251 bytes, not every 256, so a packet placed at the
     * wrong offset changes the result.
     */
    private val file = UByteArray(3000) { (it * 7 % 251).toUByte() }

    @Test
    fun fileArrivesWholeAcrossMoreThan256Packets() {
        val link = Link()
        // With an mtu of 10, no packet carries more than 10 bytes, so 3000 bytes take over 256
        // packets. The packet count therefore passes what one byte can hold.
        link.send(file, mtu = 10u)

        assertTrue(link.result is FileSender.TransferError.None)
        assertArrayEquals(file.asByteArray(), link.received!!.asByteArray())
        assertEquals("track.gpx.raw", link.receivedName)
        // At least one client packet asks for the next packet with a positive acknowledgement.
        assertTrue(link.clientPackets.any { it.action() == ClientPacket.Action.next && it.ack() == ClientPacket.Acknowledged.yes })
    }

    @Test
    fun packetWithBadChecksumIsAskedForAgain() {
        // Adds one to the last byte of data packet 5 only, so that packet fails its own check
        // while every other packet passes.
        val link = Link { n, d -> if (n == 5) d.copyOf().also { it[it.size - 1] = (it.last() + 1u).toUByte() } else d }
        link.send(file)

        assertTrue(link.result is FileSender.TransferError.None)
        assertArrayEquals(file.asByteArray(), link.received!!.asByteArray())
        val retry = link.clientPackets.first { it.ack() == ClientPacket.Acknowledged.no }
        // The first negative acknowledgement names packet 5, the same number as tamper's index,
        // and the resend then completes the file.
        assertEquals(5u, retry.packet())
    }

    @Test
    fun crc32MismatchStopsTheTransfer() {
        // A changed data byte with a matching packet checksum passes every packet check.
        val link = Link { n, d ->
            if (n == 3) d.copyOf().also { it[1] = (it[1] + 1u).toUByte(); it[it.size - 1] = (it.last() + 1u).toUByte() } else d
        }
        link.send(file)

        // The cast throws a ClassCastException if the transfer ended with any other result.
        val stopped = link.result as FileSender.TransferError.StoppedByClient
        assertEquals(ClientPacket.Reason.CRC32_MISMATCH, stopped.reason)
        // The receiver reports the mismatch through didFail, and the sender ends with
        // StoppedByClient carrying the matching reason.
        assertEquals(DataTransferClient.Error.CRC32mismatch, link.failure)
    }
}
