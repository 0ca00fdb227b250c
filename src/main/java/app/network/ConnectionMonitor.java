/*
 * Runs a repeating connectivity probe: start creates a dedicated looper thread and posts the first
 * check. Each check takes the one-permit semaphore, marks the session pending and launches a
 * ConnectionProbe, so probes never overlap. stop detaches the session and ends the looper.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.concurrent.Semaphore;

import app.data.source.ping.PingApi;

/**
 * Probes the server periodically on its own looper thread while the tunnel is up.
 */
public class ConnectionMonitor {

    public Handler handler;
    /** Held while a probe runs. */
    public final Semaphore lock = new Semaphore(1);
    public final long interval;
    /**
     * Volatile because stop clears it on the caller's thread while the looper and probe threads
     * read it.
     */
    public volatile ProbeSession session;

    private final PingApi pingApi;
    private final String address;
    private final int port;

    public ConnectionMonitor(PingApi pingApi, String address, int port, long interval, ProbeSession session) {
        this.pingApi = pingApi;
        this.address = address;
        this.port = port;
        this.interval = interval;
        this.session = session;
    }

    /** Starts the looper thread and the first probe. */
    public void start(Context context) {
        HandlerThread thread = new HandlerThread("ConnectionMonitor");
        thread.start();
        handler = new Handler(thread.getLooper());
        scheduleNext(this, context, 0);
    }

    /** Detaches the session and quits the looper thread. */
    public void stop() {
        // Cleared before the quit is posted, so a check that still runs finds no session to mark
        // pending.
        session = null;
        handler.post(new QuitLooperTask(this));
    }

    public static DatagramSocket openSocket(ConnectionMonitor monitor) {
        try {
            return new DatagramSocket();
        } catch (SocketException e) {
            return null;
        }
    }

    public boolean checkConnection(DatagramSocket socket) {
        return pingApi.ping(socket, address, port);
    }

    public static void scheduleNext(final ConnectionMonitor monitor, final Context context, long delayMs) {
        monitor.handler.postDelayed(new Runnable() {
            @Override public void run() {
                // A probe still running schedules the next one itself.
                if (!monitor.lock.tryAcquire()) return;
                // Read once into a local so a concurrent stop cannot null it between the check and
                // the write.
                ProbeSession session = monitor.session;
                if (session != null) session.pending = true;
                // The probe runs on a fresh thread, so the looper only schedules and never blocks
                // on the network.
                new Thread(new ConnectionProbe(monitor, context)).start();
            }
        }, delayMs);
    }
}
