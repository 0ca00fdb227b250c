/*
 * Runs one connectivity check, then posts the follow-up work to the monitor's handler. A null
 * socket from ConnectionMonitor.openSocket counts as not connected. The posted task schedules the
 * next probe, clears the session's pending flag and refreshes it, and releases the monitor's lock
 * last.
 */
package app.network;

import android.content.Context;

import java.net.DatagramSocket;

public class ConnectionProbe implements Runnable {

    public final ConnectionMonitor monitor;
    public final Context context;

    public ConnectionProbe(ConnectionMonitor monitor, Context context) {
        this.monitor = monitor;
        this.context = context;
    }

    @Override public void run()
    {
        boolean connected = false;

        DatagramSocket socket = ConnectionMonitor.openSocket(monitor);
        if (socket != null) {
            connected = monitor.checkConnection(socket);
            socket.close();
        }

        // Copied into a final local so the anonymous Runnable can capture it.
        final boolean probeResult = connected;

        monitor.handler.post(new Runnable() {
            @Override public void run() {
                // probe again sooner when the check failed
                ConnectionMonitor.scheduleNext(monitor, context, probeResult ? monitor.interval : monitor.interval / 2);
                ProbeSession session = monitor.session;
                if (session != null) {
                    session.pending = false;
                    session.refresh();
                }
                monitor.lock.release();
            }
        });

    }
}
