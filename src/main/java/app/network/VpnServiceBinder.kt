/*
 * Binds to the service in the constructor when asked, registers as the handle's listener once
 * connected, and turns the handle's callbacks into the two abstract hooks, with byte counts
 * formatted as readable sizes.
 */
package app.network

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.format.Formatter

/** Binds to the VPN service and forwards its state and byte counts. */
abstract class VpnServiceBinder<S : Service>(
    private val context: Context,
    bindOnCreate: Boolean,
    serviceClass: Class<S>
) : ServiceConnection, VpnServiceHandle.Listener {

    private var handle: VpnServiceHandle? = null
    /**
     * True only when bindService succeeded, so unbind never releases a binding that was never
     * made.
     */
    private var bound = false

    init {
        if (bindOnCreate) {
            val intent = Intent(context, serviceClass).setAction(VpnServiceHandle.ACTION_BIND)
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
    }

    /** Called on bind and on each state change. */
    abstract fun onServiceAttached(service: VpnServiceHandle)

    /** Total in, in per second, total out, out per second, human readable. */
    abstract fun onVpnStatus(totalIn: String, inPerSecond: String, totalOut: String, outPerSecond: String)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Anything but our handle (e.g. a null binder) is ignored.
        val handle = service as? VpnServiceHandle ?: return
        // The handle is stored and the listener added before the hook runs, so updates already
        // flow when the hook sees the handle.
        this.handle = handle
        handle.addListener(this)
        onServiceAttached(handle)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the handle is dropped; bound stays true, so a later unbind still releases the
        // binding.
        handle = null
    }

    /**
     * A state change reuses the attach hook, so subclasses handle the first handle and every later
     * change in one place.
     */
    override fun onStateChanged(handle: VpnServiceHandle) = onServiceAttached(handle)

    override fun onByteCount(totalIn: Long, inPerSecond: Long, totalOut: Long, outPerSecond: Long) =
        onVpnStatus(size(totalIn), size(inPerSecond), size(totalOut), size(outPerSecond))

    private fun size(bytes: Long) = Formatter.formatFileSize(context, bytes)

    /** A fragment whose view is recreated unbinds again; only the first time counts. */
    fun unbind() {
        if (!bound) return
        bound = false
        // Removed before unbinding so the handle stops calling back into this object.
        handle?.removeListener(this)
        handle = null
        context.unbindService(this)
    }
}
