/*
 * Builds a profile for a server address with a new random UUID and saves it in TunnelConfigStore,
 * where TunnelManager later finds it by that UUID.
 */
package app.vpn.profile

import app.tunnel.config.TunnelConfigStore
import java.util.UUID

/** A VPN profile: the server, the routes sent through it, and the port the connection probe uses. */
data class VpnProfile(
    val uuidString: String,
    val address: String,
    val routes: List<String> = listOf(DEFAULT_ROUTE),
    val probePort: Int = ECHO_PORT
) {
    companion object {
        /**
         * Routes all IPv4 traffic through the tunnel.
         */
        const val DEFAULT_ROUTE = "0.0.0.0/0"
        const val ECHO_PORT = 7
    }
}

class VpnProfileBuilder {

    /** Builds and stores a profile for [address]; null for a blank or null address. */
    fun build(address: String?): VpnProfile? {
        if (address.isNullOrBlank()) return null
        // Trimmed first: " host " is stored as "host".
        return VpnProfile(UUID.randomUUID().toString(), address.trim()).also { TunnelConfigStore().save(it) }
    }
}
