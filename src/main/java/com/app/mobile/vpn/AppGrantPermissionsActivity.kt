/*
 * Connects the dashboard's connect request to TunnelManager. VpnService.prepare returns a consent
 * intent only when the app is not yet the prepared VPN, so the system dialog shows only then.
 * After consent, or when none is needed, the intent's UUID, user, password and server-name extras
 * go to TunnelManager.start and the activity finishes. A refusal just finishes.
 */
package com.app.mobile.vpn

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.tunnel.TunnelManager
import org.koin.android.ext.android.inject

/** Asks for the VPN permission when needed, starts the tunnel, and finishes. */
class AppGrantPermissionsActivity : AppCompatActivity() {

    private val tunnelManager: TunnelManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = VpnService.prepare(this)
        if (request != null) startActivityForResult(request, REQUEST_VPN) else startTunnel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, and any result other than RESULT_OK, such as a
        // cancelled dialog, ends the activity without starting a tunnel.
        if (resultCode == RESULT_OK) startTunnel() else finish()
    }

    private fun startTunnel() {
        tunnelManager.start(
            intent.getStringExtra("$packageName.UUID"),
            intent.getStringExtra("EXTRA_USER_NAME"),
            intent.getStringExtra("EXTRA_PASSWORD"),
            intent.getStringExtra("EXTRA_SERVER_NAME")
        )
        finish()
    }

    private companion object {
        const val REQUEST_VPN = 1
    }
}
