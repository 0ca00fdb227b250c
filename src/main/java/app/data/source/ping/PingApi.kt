/*
 * Probes a UDP server by sending one datagram on the caller's socket and waiting for any reply.
 */
package app.data.source.ping

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/** The connectivity probe: a small datagram to the server, answered by any reply. */
class PingApi {

    /** True when any datagram comes back within [TIMEOUT_MS]. */
    fun ping(socket: DatagramSocket, address: String, port: Int): Boolean = try {
        // The timeout stays set on the caller's socket after this method returns.
        socket.soTimeout = TIMEOUT_MS
        socket.send(DatagramPacket(PAYLOAD, PAYLOAD.size, InetAddress.getByName(address), port))
        socket.receive(DatagramPacket(ByteArray(64), 64))
        true
    } catch (e: IOException) {
        false
    }

    private companion object {
        const val TIMEOUT_MS = 2000
        val PAYLOAD = "ping".toByteArray()
    }
}
