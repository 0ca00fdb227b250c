package app.network;

/**
 * The session a {@link ConnectionMonitor} probes for; {@link ConnectionProbe} clears pending and
 * refreshes it after each probe.
 */
public abstract class ProbeSession {

    /** True while a probe is running. */
    public volatile boolean pending;

    /** Pushes the session's state to bound clients. */
    public abstract void refresh();
}
