/*
 * Runs a tunnel for a stored profile and reports its state to bound clients. onStartCommand looks
 * up the profile by its UUID extra and builds a TunnelEngine over the profile's address and
 * normalised routes, with Session as the listener. Session turns engine callbacks into shared
 * state. On CONNECTED it starts a ConnectionMonitor that probes the profile. On DISCONNECTED it
 * tears everything down and stops the service. Clients that bind with VpnServiceHandle.ACTION_BIND
 * get HandleBinder, which reads Session, stops the engine and registers listeners.
 */
package com.app.mobile.vpn

import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.data.source.ping.PingApi
import app.network.ConnectionMonitor
import app.network.IpAddressRange
import app.network.ProbeSession
import app.network.VpnServiceHandle
import app.tunnel.config.TunnelConfigStore
import app.vpn.profile.VpnProfile
import org.koin.android.ext.android.inject
import timber.log.Timber
import vpn.engine.TunnelEngine
import java.util.concurrent.CopyOnWriteArrayList

/** Runs a stored profile on the tunnel engine and serves its state to bound clients. */
class AppOpenVpnService : VpnService() {

    private val store: TunnelConfigStore by inject()
    private val pingApi: PingApi by inject()
    private val main = Handler(Looper.getMainLooper())
    private val session = Session()
    private val handle = HandleBinder()
    private var profile: VpnProfile? = null
    private var engine: TunnelEngine? = null
    private var monitor: ConnectionMonitor? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing UUID or an unknown profile returns before any state changes. START_NOT_STICKY
        // means the system does not recreate a killed service just to call this again.
        val profile = intent.getStringExtra(EXTRA_UUID)?.let { store.get(it) } ?: return START_NOT_STICKY
        Timber.i("Connecting to %s", intent.getStringExtra(EXTRA_SERVER_NAME))
        this.profile = profile
        // Clears the previous attempt's auth error, so clients of the new connection never see it.
        session.error = null
        engine = TunnelEngine(
            profile.address,
            profile.routes.map { IpAddressRange(it).toString() },
            intent.getStringExtra(EXTRA_USER_NAME),
            intent.getStringExtra(EXTRA_PASSWORD),
            session
        ).also { it.start() }
        return START_NOT_STICKY
    }

    /** Our own bind action gets the handle; the system's VpnService bind keeps its path. */
    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == VpnServiceHandle.ACTION_BIND) handle else super.onBind(intent)

    override fun onDestroy() {
        // After DISCONNECTED the engine is null, so this acts only while a tunnel is still
        // running.
        engine?.stop()
        super.onDestroy()
    }

    /** The connection's state, fed by the engine and refreshed by the connection probe. */
    private inner class Session : ProbeSession(), TunnelEngine.Listener {
        var connected = false
        var error: String? = null
        /**
         * CopyOnWriteArrayList lets listeners be added or removed while the engine or probe thread
         * is iterating over them.
         */
        val listeners = CopyOnWriteArrayList<VpnServiceHandle.Listener>()
        private var lastIn = 0L
        private var lastOut = 0L

        override fun refresh() {
            // State changes are posted to the main looper, so onStateChanged runs there whichever
            // thread reported the change.
            main.post { listeners.forEach { it.onStateChanged(handle) } }
        }

        override fun onState(state: TunnelEngine.State) {
            // Every state other than CONNECTED reads as not connected, but only DISCONNECTED
            // triggers teardown.
            connected = state == TunnelEngine.State.CONNECTED
            if (connected) {
                // profile is set by onStartCommand before the engine that reports here is created.
                val p = profile!!
                // The monitor gets this Session, so its probes reach the same listeners through
                // refresh.
                monitor = ConnectionMonitor(pingApi, p.address, p.probePort, PROBE_INTERVAL_MS, this)
                    .also { it.start(this@AppOpenVpnService) }
            } else if (state == TunnelEngine.State.DISCONNECTED) {
                monitor?.stop()
                monitor = null
                // Dropping the engine turns a later stop through the handle, or onDestroy, into a
                // no-op.
                engine = null
                // The counters are reset so the next connection's first delta is measured from
                // zero.
                lastIn = 0
                lastOut = 0
                stopSelf()
            }
            refresh()
        }

        override fun onAuthError(message: String) {
            error = message
            refresh()
        }

        override fun onByteCount(totalIn: Long, totalOut: Long) {
            // Each report passes the totals and the change since the last report. For example,
            // inbound totals of 4000 and then 6000 give deltas of 4000 and then 2000. These calls
            // are not posted to the main looper.
            listeners.forEach { it.onByteCount(totalIn, totalIn - lastIn, totalOut, totalOut - lastOut) }
            lastIn = totalIn
            lastOut = totalOut
        }
    }

    private inner class HandleBinder : Binder(), VpnServiceHandle {
        /**
         * The getters read Session live, so a handle that is held on to always shows the current
         * state.
         */
        override val isConnected get() = session.connected
        override val errorMessage get() = session.error

        override fun stop() {
            engine?.stop()
        }

        override fun addListener(listener: VpnServiceHandle.Listener) {
            session.listeners.add(listener)
        }

        override fun removeListener(listener: VpnServiceHandle.Listener) {
            session.listeners.remove(listener)
        }
    }

    companion object {
        const val EXTRA_UUID = "EXTRA_UUID"
        const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        const val EXTRA_SERVER_NAME = "EXTRA_SERVER_NAME"
        /**
         * This interval is used while probes succeed; ProbeTest shows a 4000 ms interval shortened
         * to 2000 ms after a failed probe.
         */
        const val PROBE_INTERVAL_MS = 30_000L
    }
}
