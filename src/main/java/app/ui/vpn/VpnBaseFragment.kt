/*
 * Base fragment that inflates a data-binding layout chosen by the subclass and ties a VPN service
 * binding to its lifecycle. onCreate builds a VpnServiceCallback that binds right away; the
 * callback feeds traffic figures to the speed hooks and hands the attached service, via
 * dispatchServiceState, to onServiceBound. onDestroyView unbinds.
 */
package app.ui.vpn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.network.VpnServiceHandle
import com.app.mobile.vpn.AppOpenVpnService

abstract class VpnBaseFragment<V : ViewDataBinding> : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    private lateinit var serviceCallback: VpnServiceCallback

    /**
     * No-op by default; subclasses override to show traffic totals and rates, which may be null.
     */
    open fun onDownloadSpeed(total: String?, perSecond: String?) {

    }

    open fun onUploadSpeed(total: String?, perSecond: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        // The true flag asks the callback to bind on creation; requireContext holds because the
        // fragment is attached by onCreate.
        serviceCallback = VpnServiceCallback(this, requireContext(), true, AppOpenVpnService::class.java)
    }

    fun showToast(message: String?) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
    abstract fun getLayoutId() : Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindService()
    }
    fun onReserved() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding= DataBindingUtil.inflate<V>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    fun unbindService() = serviceCallback.unbind()

    companion object {

        // Forwards a bound service to the fragment's handler.
        fun dispatchServiceState(fragment: VpnBaseFragment<*>, binder: VpnServiceHandle){
            fragment.onServiceBound(binder)
        }
    }
}
