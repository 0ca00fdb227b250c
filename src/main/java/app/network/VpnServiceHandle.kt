/*
 * Bound clients read the VPN's state from this handle, stop it, and subscribe listeners for state
 * changes and traffic counters.
 */
package app.network

/** What a bound client sees of the VPN service. */
interface VpnServiceHandle {
    val isConnected: Boolean

    /** The engine's last error (e.g. refused credentials); cleared when a new connection starts. */
    val errorMessage: String?

    fun stop()

    /**
     * VpnServiceBinder adds itself here on connect and removes itself on unbind.
     */
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Called on the main thread. */
    interface Listener {
        fun onStateChanged(handle: VpnServiceHandle)

        fun onByteCount(totalIn: Long, inPerSecond: Long, totalOut: Long, outPerSecond: Long)
    }

    companion object {
        /** The bind action the service answers with its handle. */
        const val ACTION_BIND = "app.network.action.BIND_HANDLE"
    }
}
