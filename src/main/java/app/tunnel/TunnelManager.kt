/*
 * Looks up a stored profile by UUID and asks the platform to start the VPN service for it, passing
 * the credentials and server name as intent extras.
 */
package app.tunnel

import android.content.Context
import android.content.Intent
import app.tunnel.config.TunnelConfigStore
import com.app.mobile.vpn.AppOpenVpnService

/** Starts AppOpenVpnService for a stored profile. */
class TunnelManager(private val store: TunnelConfigStore, private val context: Context) {

    /** Does nothing for an unknown profile. */
    fun start(uuid: String?, userName: String?, password: String?, serverName: String?) {
        // A null uuid, or one not saved in the shared TunnelConfigStore, returns before any intent
        // is built.
        val profile = uuid?.let { store.get(it) } ?: return
        context.startService(
            Intent(context, AppOpenVpnService::class.java)
                .putExtra(AppOpenVpnService.EXTRA_UUID, profile.uuidString)
                .putExtra(AppOpenVpnService.EXTRA_USER_NAME, userName)
                .putExtra(AppOpenVpnService.EXTRA_PASSWORD, password)
                .putExtra(AppOpenVpnService.EXTRA_SERVER_NAME, serverName)
        )
    }
}
