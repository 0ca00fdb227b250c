/*
 * An in-memory map of VPN profiles keyed by UUID string.
 */
package app.tunnel.config

import app.vpn.profile.VpnProfile
import java.util.concurrent.ConcurrentHashMap

/** The VPN profiles by UUID, shared by every store in the process. */
class TunnelConfigStore {

    fun save(profile: VpnProfile) {
        profiles[profile.uuidString] = profile
    }

    fun get(uuid: String): VpnProfile? = profiles[uuid]

    private companion object {
        /**
         * Held in the companion, so VpnProfileBuilder's fresh instance and TunnelManager's
         * injected one share entries.
         */
        val profiles = ConcurrentHashMap<String, VpnProfile>()
    }
}
