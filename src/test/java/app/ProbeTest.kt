/*
 * Tests ConnectionMonitor's scheduling and IpAddressRange's normalisation. nextProbeDelay runs a
 * monitor with a 4000 ms interval against a UDP port and measures the gap between the session
 * refresh and the next task scheduled on the monitor's looper. A port that echoes the datagram
 * gives the full interval, and a closed port gives 2000. The range cases show host bits cleared, a
 * dotted mask read as a prefix, and prefixes over 32 or non-contiguous masks kept as the address
 * with /32.
 */
package app

import android.os.SystemClock
import app.data.source.ping.PingApi
import app.network.ConnectionMonitor
import app.network.IpAddressRange
import app.network.ProbeSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class ProbeTest : AppTest() {
    /** Runs one probe against the port and returns the delay of the next one. */
    private fun nextProbeDelay(port: Int): Long {
        val refreshes = AtomicInteger()
        var refreshedAt = 0L
        val session = object : ProbeSession() {
            override fun refresh() {
                refreshedAt = SystemClock.uptimeMillis()
                refreshes.incrementAndGet()
            }
        }
        val monitor = ConnectionMonitor(PingApi(), "127.0.0.1", port, 4000, session)
        monitor.start(app)
        // Waits for one refresh and for the monitor's lock to be free again, so the probe has
        // finished and the next one is scheduled.
        idleUntil("the probe") { refreshes.get() == 1 && monitor.lock.availablePermits() == 1 }
        assertEquals(false, session.pending)
        // The next task time on the monitor's looper minus the refresh time; for example, a
        // refresh at t with a task at t + 4000 gives 4000.
        val delay = shadowOf(monitor.handler.looper).nextScheduledTaskTime.toMillis() - refreshedAt
        monitor.stop()
        // stop ends the monitor's looper thread, and waiting for that keeps it from overlapping
        // the next call.
        idleUntil("the monitor's thread to end") { !monitor.handler.looper.thread.isAlive }
        return delay
    }

    @Test
    fun theProbeRunsEveryIntervalAndSoonerAfterAFailure() {
        val echo = DatagramSocket(0, InetAddress.getLoopbackAddress())
        // Echoes exactly one datagram, which is enough for the single probe.
        thread {
            val packet = DatagramPacket(ByteArray(64), 64)
            echo.receive(packet)
            echo.send(packet)
        }
        assertEquals(4000, nextProbeDelay(echo.localPort))
        echo.close()
        // Binds a free port and closes it at once, leaving a port that nothing listens on.
        val closed = DatagramSocket(0, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals(2000, nextProbeDelay(closed))
    }

    @Test
    fun routesAreNormalisedToTheirNetwork() {
        assertEquals("10.1.2.0/24", IpAddressRange("10.1.2.3/24").toString())
        assertEquals("172.16.0.0/12", IpAddressRange("172.20.1.1/255.240.0.0").toString())
        assertEquals("0.0.0.0/0", IpAddressRange("192.168.7.9/0").toString())
        assertEquals("10.0.0.1/32", IpAddressRange("10.0.0.1/40").toString())
        assertEquals("10.0.0.1/32", IpAddressRange("10.0.0.1/255.0.255.0").toString())
    }
}
