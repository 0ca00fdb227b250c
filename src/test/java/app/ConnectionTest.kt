/*
 * Exercises the dashboard's connect flow. dashboard stores a login and, optionally, a last server.
 * It then creates the VPN service, registers the handle it returns for the bind action, and
 * launches ConnectionActivity. connect clicks connect, completes the permission activity with
 * RESULT_OK, and hands the recorded start intent to the service, because Robolectric only records
 * started services. The tests cover the progress overlay, the connected look, disconnecting,
 * speeds, the no-server error and the return to login after refused credentials.
 */
package app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import app.network.VpnServiceHandle
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.login.LoginActivity
import com.app.mobile.vpn.AppGrantPermissionsActivity
import com.app.mobile.vpn.AppOpenVpnService
import com.emaratvpn.ae.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import vpn.engine.TunnelEngine

class ConnectionTest : AppTest() {
    /**
     * Created by dashboard and used by connect and the assertions, so dashboard must run first.
     */
    private lateinit var service: ServiceController<AppOpenVpnService>

    /** The dashboard after login with a chosen server, the VPN service bound as the system binds it. */
    private fun dashboard(lastServer: Boolean = true): ConnectionActivity {
        storeAuth()
        if (lastServer) prefs.edit().putString("LAST_CONNECTED_SERVER", """{"id":"1","ipAddress":"127.0.0.1","serverName":"du 1"}""").commit()
        service = Robolectric.buildService(AppOpenVpnService::class.java).create()
        // Robolectric has no real binding. This makes every bindService to the service deliver the
        // handle that onBind returns for the custom action.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppOpenVpnService::class.java), service.get().onBind(Intent(VpnServiceHandle.ACTION_BIND)),
        )
        val activity = launch<ConnectionActivity>()
        // A time-limit query reaching the API is taken as the sign that the stored auth was read.
        idleUntil("the stored auth") { api.lastTimeLimitQuery() != null }
        // The button can show the server's name only when a last server was stored.
        if (lastServer) idleUntil("the last server") { activity.text(R.id.btn_connected_server) == "du 1" }
        return activity
    }

    /** Presses connect, grants the VPN permission and lets the system start the service. */
    private fun connect(activity: ConnectionActivity): Intent {
        activity.findViewById<View>(R.id.btn_connect).performClick()
        // The click starts the permission activity asynchronously, so the test waits for it.
        idleUntil("the permission screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val request = shadowOf(activity).nextStartedActivity
        val grant = Robolectric.buildActivity(AppGrantPermissionsActivity::class.java, request).setup().get()
        // A consent request exists only when VpnService.prepare asked for one; answering it with
        // RESULT_OK starts the tunnel and finishes the activity.
        shadowOf(grant).nextStartedActivityForResult?.let { shadowOf(grant).receiveResult(it.intent, Activity.RESULT_OK, null) }
        assertTrue(grant.isFinishing)
        // Robolectric lists the fragments' binds among the started services.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action != VpnServiceHandle.ACTION_BIND }
        // Delivers the start intent the way the system would, with flags 0 and start id 1.
        service.withIntent(start).startCommand(0, 1)
        return request
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun connected(activity: ConnectionActivity): ConnectionActivity {
        connect(activity)
        idleUntil("connected") { activity.text(R.id.state_text_view) == app.getString(R.string.state_connected) }
        return activity
    }

    @Test
    fun connectShowsProgressThenTheConnectedLook() {
        val activity = dashboard()
        activity.findViewById<View>(R.id.btn_connect).performClick()
        // A non-empty message means the overlay is up.
        idleUntil("the progress overlay") { activity.text(R.id.message_text_view).isNotEmpty() }
        assertEquals(app.getString(R.string.connecting_to_server, "du 1"), activity.text(R.id.message_text_view))
        // The overlay's root is drawn above the server sheet's card, whatever the sheet's state.
        assertTrue((activity.findViewById<View>(R.id.message_text_view).parent.parent as View).z > (activity.findViewById<View>(R.id.servers_recycler_view).parent.parent as View).z)
        // The button stays disabled while the connection is in progress.
        assertFalse(activity.findViewById<View>(R.id.btn_connect).isEnabled)
        val request = shadowOf(activity).peekNextStartedActivity()
        // The request carries the stored login and the chosen server's name under the keys that
        // AppGrantPermissionsActivity reads.
        assertEquals(listOf("user", "secret", "du 1"), listOf("EXTRA_USER_NAME", "EXTRA_PASSWORD", "EXTRA_SERVER_NAME").map { request.getStringExtra(it) })
        assertTrue(request.getStringExtra(app.packageName + ".UUID")!!.isNotEmpty())

        connected(activity)
        assertEquals(app.getString(R.string.disconnect), activity.text(R.id.btn_connect))
        assertTrue(activity.findViewById<View>(R.id.btn_connect).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.message_text_view).isShown)
        // A fresh bind returns the same binder, which reads Session, so it reports the live state.
        assertTrue(service.get().let { (it.onBind(Intent(VpnServiceHandle.ACTION_BIND)) as VpnServiceHandle).isConnected })
    }

    @Test
    fun disconnectStopsTheTunnel() {
        val activity = connected(dashboard())
        activity.findViewById<View>(R.id.btn_connect).performClick()
        idleUntil("disconnected") { activity.text(R.id.state_text_view) == app.getString(R.string.state_disconnected) }
        assertEquals(app.getString(R.string.connect), activity.text(R.id.btn_connect))
        // Disconnecting goes through the engine stop and the DISCONNECTED callback, which calls
        // stopSelf.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun byteCountsShowAsSpeeds() {
        val activity = connected(dashboard())
        // Reports totals of 4000 bytes in and 2000 bytes out. As this is the first report, each
        // delta equals its total.
        TunnelEngine.addTraffic(4000, 2000)
        idleUntil("a speed update") { activity.text(R.id.down_speed_text_view).contains(Formatter.formatFileSize(app, 4000)) }
        // Both arguments are 2000, because on the first report the outbound delta equals the
        // outbound total.
        assertEquals(app.getString(R.string.up_speed, Formatter.formatFileSize(app, 2000), Formatter.formatFileSize(app, 2000)), activity.text(R.id.up_speed_text_view))
    }

    @Test
    fun connectWithoutAServerShowsAnErrorAndLaunchesNothing() {
        // With no servers from the API and no stored last server, there is nothing to connect to.
        api.setServers("[]")
        val activity = dashboard(lastServer = false)
        activity.findViewById<View>(R.id.btn_connect).performClick()
        idleUntil("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error getting server, please try again", ShadowToast.getTextOfLatestToast())
        // Nothing was started, so neither a permission screen nor a tunnel follows.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refusedCredentialsReturnToLogin() {
        // Set before the dashboard exists, so the engine refuses the very next login and reports
        // it as an auth error.
        TunnelEngine.refuseNextCredentials()
        val activity = dashboard()
        connect(activity)
        idleUntil("login") { activity.isFinishing }
        // Refused credentials finish the dashboard and open LoginActivity, with a toast.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
