/*
 * Caches what the bound VPN service reports through onServiceBound and passes the connected state
 * to subclasses through onVpnConnectionStateChanged. Stop requests go back to the service through
 * the stored handle. Messages show as short toasts unless a subclass overrides showError or
 * showMessage.
 */
package app.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.network.VpnServiceHandle

/** Follows the bound VPN service: its connected state, its errors, and stopping it. */
abstract class BaseFragment : Fragment() {

    var isVpnConnected = false
        private set
    private var handle: VpnServiceHandle? = null
    private var shownError: String? = null

    /** Stops the VPN through the bound service. */
    fun stopVpn() {
        // Does nothing until onServiceBound has stored a handle.
        handle?.stop()
    }

    fun onServiceBound(handle: VpnServiceHandle) {
        this.handle = handle
        isVpnConnected = handle.isConnected
        onVpnConnectionStateChanged(isVpnConnected)
        // Each error is shown once; the service clears it when a new connection starts.
        val error = handle.errorMessage
        if (error != null && error != shownError) showError(error)
        // Null is stored too, so a message that comes back after being cleared is shown again.
        shownError = error
    }

    open fun onVpnConnectionStateChanged(connected: Boolean) {
    }

    open fun showError(message: String) = showMessage(message)

    open fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
