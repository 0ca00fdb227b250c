package app.ui.vpn

import android.content.Context
import app.network.VpnServiceBinder
import app.network.VpnServiceHandle
import com.app.mobile.vpn.AppOpenVpnService

internal class VpnServiceCallback(
    val fragment: VpnBaseFragment<*>,
    context: Context,
    bindOnCreate: Boolean,
    serviceClass: Class<AppOpenVpnService>
) : VpnServiceBinder<AppOpenVpnService>(context, bindOnCreate, serviceClass) {

    override fun onServiceAttached(service: VpnServiceHandle) {
        VpnBaseFragment.dispatchServiceState(fragment,service)
    }

    /**
     * The status text reaches the fragment before the connection update. Level and phase arrive
     * there as status and reason.
     */
    override fun onVpnStatus(level: String, phase: String, code: String, param: String) {
        fragment.onStatusMessage(code,param)
        fragment.onConnectionUpdate(level,phase)
    }
}
