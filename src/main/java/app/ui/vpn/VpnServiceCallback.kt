/*
 * Adapts VpnServiceBinder events to a VpnBaseFragment: an attached service is forwarded through
 * dispatchServiceState, and each status update is split into outgoing and incoming pairs.
 */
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
     * The upload figures reach the fragment before the download figures.
     */
    override fun onVpnStatus(totalIn: String, inPerSecond: String, totalOut: String, outPerSecond: String) {
        // Out values are the upload and in values the download, each passed as total then
        // per-second.
        fragment.onUploadSpeed(totalOut,outPerSecond)
        fragment.onDownloadSpeed(totalIn,inPerSecond)
    }
}
