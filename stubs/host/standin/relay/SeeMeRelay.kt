// Stand-in for the SeeMe relay's TCP server (seeme-server.example:32334): records the raw payload each connection writes.
package standin.relay

import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Listens on the loopback address at [port] from construction until [close]. The app opens a
 * connection, writes one packet and closes: each connection is kept as a [Packet] with the time it
 * was accepted. The payload is the device's opaque SeeMe packet, so the device's name is the
 * relay's own knowledge, given as [device].
 */
class SeeMeRelay(port: Int, val device: String = "Trail2") : Closeable {

    class Packet(val time: Long, val bytes: ByteArray)

    private val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
    private val received = CopyOnWriteArrayList<Packet>()

    val port: Int get() = socket.localPort
    val host: String get() = socket.inetAddress.hostAddress
    val packets: List<Packet> get() = received.toList()

    init {
        thread(isDaemon = true, name = "seeme-relay") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                val time = System.currentTimeMillis()
                try {
                    client.use { it.soTimeout = 10_000; received += Packet(time, it.getInputStream().readBytes()) }
                } catch (e: IOException) {
                }
            }
        }
    }

    override fun close() = socket.close()
}
