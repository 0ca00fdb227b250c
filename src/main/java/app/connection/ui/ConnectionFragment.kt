/*
 * Drives the VPN dashboard screen by observing DashboardViewModel LiveData for the server list,
 * last server, credentials, remaining time and start and end dates, and rendering each into the
 * bound views. A bottom sheet holds the server list; the connected-server button and the sheet's
 * own callbacks keep it and its arrow icon in step. A successful credentials result shows a
 * progress overlay and launches AppGrantPermissionsActivity with the credentials as extras. VPN
 * state callbacks from the base class feed updateConnectionState, which swaps labels and icons and
 * calls viewModel.refresh or onStart. Row taps reach this fragment through
 * ServerSelectionListener, which the adapter holds.
 */
package app.connection.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.ServerItemDecoration
import app.main.Navigator
import app.mapper.ServerMapper
import app.ui.databinding.MainBinding
import app.ui.vpn.VpnBaseFragment
import app.vpn.viewmodel.DashboardViewModel
import app.vpn.viewmodel.model.ConnectionInfo
import app.vpn.viewmodel.model.Server
import app.vpn.viewmodel.resource.Resource
import app.vpn.viewmodel.resource.Status
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.vpn.AppGrantPermissionsActivity
import com.emaratvpn.ae.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber
import org.koin.android.ext.android.inject

class ConnectionFragment : VpnBaseFragment<MainBinding>() {


    val viewModel: DashboardViewModel by inject()
    val mapper = ServerMapper()
    private val navigator: Navigator by inject()
    /**
     * Created at construction so the adapter below can take it; ServerClickListener later casts
     * the adapter's listener back to this type to reach the fragment.
     */
    private val adapterListener: ServerAdapter.OnServerSelectedListener = ServerSelectionListener()
    private val serverAdapter: ServerAdapter = ServerAdapter(adapterListener)
    /**
     * Null until onViewCreated assigns it, so the safe calls below do nothing before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun getLayoutId(): Int = R.layout.fragment_connection
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bottomSheetBehavior = BottomSheetBehavior.from(binding.serversInclude.cardView)

        // From the expanded state this collapses the sheet; from any other state, collapsed or
        // half-expanded, it opens the sheet only halfway.
        binding.connectedServerButton.setOnClickListener {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets above 0.5 show the down arrow, so 0.7 shows down and 0.3 shows up;
                // onStateChanged sets the same icons once the sheet settles.
                if (slideOffset > 0.5) {
                    binding.serversInclude.toggleButton.setIconResource(R.drawable.ic_arrow_down)
                } else {
                    binding.serversInclude.toggleButton.setIconResource(R.drawable.ic_arrow_up)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding.serversInclude.toggleButton.setIconResource(R.drawable.ic_arrow_down)
                    BottomSheetBehavior.STATE_COLLAPSED -> binding.serversInclude.toggleButton.setIconResource(R.drawable.ic_arrow_up)
                }
            }
        })

        binding.serversInclude.serversRecyclerView.adapter = serverAdapter
        // The empty view shows loading, error or empty text, which renderServers writes into
        // tvEmpty.
        binding.serversInclude.serversRecyclerView.setEmptyView(
            binding.serversInclude.emptyState.root
        )
        binding.serversInclude.serversRecyclerView.addItemDecoration(
            ServerItemDecoration(
                context
            )
        )
        binding.serversInclude.serversRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        // A live connection is stopped here; otherwise onServerChanged(null) is called, and
        // handleConnection reacts to whatever getCredentials later emits.
        binding.connectButton.setOnClickListener {
            if (isVpnConnected) {
                stopVpn()
            } else {
                viewModel.onServerChanged(null)
            }
        }

        binding.progressInclude.cancelButton.setOnClickListener {
            hideProgress()
            // Cancelling clears the overlay and stops the VPN through the bound service.
            stopVpn()
        }

        binding.serversButton.visibility = View.GONE


        viewModel.getServersState().observe(viewLifecycleOwner) { states ->
            renderServers(states)
        }
        // A non-null last server is marked selected in the adapter and its title shown on the
        // connected-server button.
        viewModel.getLastServer().observe(viewLifecycleOwner) { lastServer ->
            lastServer?.let {
                val serverItem = mapper.toItem(it)
                serverAdapter.selectServer(serverItem)
                binding.connectedServerButton.text = serverItem.title
            }
        }

        viewModel.getCredentials().observe(viewLifecycleOwner) { states ->
            handleConnection(states)
        }

        viewModel.getTimeLimitState().observe(viewLifecycleOwner) { state ->
            renderExpiry(state)
        }

        viewModel.getEndDate().observe(viewLifecycleOwner) { endDate -> binding.endDateText.setText(endDate) }

        viewModel.getStartDate().observe(viewLifecycleOwner) { startDate -> binding.startDateText.setText(startDate) }

        // Sets the initial labels and icons from the current VPN state, because the base-class
        // callback fires only when that state changes.
        updateConnectionState(isVpnConnected)
    }

    override fun onDownloadSpeed(total: String?, perSecond: String?) {
        val speedText = getString(R.string.down_speed, total, perSecond)
        binding.downSpeedText.text = speedText
    }

    override fun onUploadSpeed(total: String?, perSecond: String?) {
        val speedText = getString(R.string.up_speed, total, perSecond)
        binding.upSpeedText.text = speedText
    }

    override fun onVpnConnectionStateChanged(connected: Boolean) {
        Timber.d("handleVpnConnectionStateChange: $connected")
        updateConnectionState(connected)
    }

    /**
     * On SUCCESS the overlay is reset and then shown with a connecting message, so the connect
     * button stays disabled while the permissions activity runs.
     */
    private fun handleConnection(state: Resource<ConnectionInfo>?) {
        if (state == null) return
        when (state.status) {
            Status.SUCCESS -> {
                hideProgress()
                // Null data returns after hideProgress, leaving the overlay hidden and the connect
                // button enabled.
                val credentials = state.data ?: return
                val message = getString(R.string.connecting_to_server, credentials.serverName)
                showProgress(message)
                val intent = Intent(activity, AppGrantPermissionsActivity::class.java)
                // The UUID extra key is prefixed with the package name; activity!! throws if the
                // fragment is detached when a result arrives.
                intent.putExtra(activity!!.packageName + ".UUID", credentials.uuid)
                intent.putExtra("EXTRA_USER_NAME", credentials.username)
                intent.putExtra("EXTRA_PASSWORD", credentials.password)
                intent.putExtra("EXTRA_SERVER_NAME", credentials.serverName)
                intent.action = Intent.ACTION_MAIN
                startActivity(intent)
            }
            Status.LOADING -> {
                val message = getString(R.string.first_connection_loading_msg)
                showProgress(message)
            }
            // Errors clear the overlay and re-enable the connect button before the message is
            // toasted.
            Status.ERROR -> {
                hideProgress()
                showToast(state.message)
            }
        }
    }

    private fun renderExpiry(state: Resource<Long>?) {
        if (state == null) return
        when (state.status) {
            Status.SUCCESS -> {
                Timber.d("View Day= ${state.data}")
                // A Long is cut to Int both to choose the plural form and to fill the placeholder,
                // so 1 chooses the singular form and 5 the plural in English.
                state.data?.let { days ->
                    val text = resources.getQuantityString(R.plurals.days_remaining, days.toInt(), days.toInt())
                    Timber.d("View Days text= $text")

                    binding.expiryDateText.text = text
                    binding.expiryDateText.visibility = View.VISIBLE
                }
            }
            Status.LOADING -> {
                // Show loading state
                binding.startDateText.setText(getString(R.string.loading))
                binding.endDateText.setText(getString(R.string.loading))
            }
            Status.ERROR -> {
                // Show error message
                binding.startDateText.setText(getString(R.string.error_loading_end_date))
                binding.endDateText.setText(getString(R.string.error_loading_end_date))
            }
        }
    }

    /**
     * Both this and showMessage toast the text and then go to login; the cast throws unless the
     * host activity is a ConnectionActivity.
     */
    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        navigator.navigateToLogin((activity as ConnectionActivity))

    }

    private fun renderServers(state: Resource<List<Server>>?) {
        if (state == null) return
        when (state.status) {
            Status.SUCCESS -> {
                binding.serversInclude.emptyState.tvEmpty.text = getString(R.string.lonely)
                state.data?.let { servers ->
                    val apiServers = servers.map { mapper.toItem(it) }
                    // The adapter's list is replaced in place, then the earlier selection is
                    // applied again to the new items so it survives a refresh.
                    serverAdapter.servers.clear() // Clear the existing list
                    serverAdapter.servers.addAll(apiServers) // Add all new servers
                    val selected = serverAdapter.selectedServer
                    if (selected != null) {
                        serverAdapter.selectServer(selected)
                    }
                    // A full refresh redraws every row, including the selection state set just
                    // above.
                    serverAdapter.notifyDataSetChanged() // This will refresh the RecyclerView with the new data
                }
            }

            Status.LOADING -> {
                binding.serversInclude.emptyState.tvEmpty.text = getString(R.string.loading)
                // Show loading state
            }

            Status.ERROR -> {
                binding.serversInclude.emptyState.tvEmpty.text = state.message
            }
        }

    }


    /**
     * Must be paired with hideProgress, the only place that turns the connect button back on.
     */
    private fun showProgress(message: String) {
        binding.progressInclude.progressRoot.visibility = View.VISIBLE
        binding.progressInclude.messageTextView.text = message
        binding.connectButton.isEnabled = false
    }

    private fun hideProgress() {
        binding.progressInclude.progressRoot.visibility = View.GONE
        binding.connectButton.isEnabled = true
    }

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        navigator.navigateToLogin((activity as ConnectionActivity))

    }

    private fun updateConnectionState(connected: Boolean) {
        // Nothing is updated while the fragment has no context, so a state change that arrives
        // then is dropped.
        context?.let {
            Timber.d("handleVpnConnectionStateChange COntext")
            if (connected) {
                binding.stateButton.setBackgroundResource(
                    R.drawable.bg_connect_state
                )
                binding.stateButton.setImageResource(R.drawable.ic_done)
                binding.stateText.text = getString(R.string.state_connected)
                binding.connectButton.text = getString(R.string.disconnect)
                // Once connected, the view model is refreshed, the overlay closes and the server
                // sheet collapses.
                viewModel.refresh()
                hideProgress()
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                binding.stateButton.setBackgroundResource(
                    R.drawable.bg_disconnect_state
                )
                binding.stateButton.setImageResource(R.drawable.ic_cancel)
                binding.stateText.text = getString(R.string.state_disconnected)
                binding.connectButton.text = getString(R.string.connect)
                // Disconnecting hides the servers button and the remaining-time text, then calls
                // viewModel.onStart.
                binding.serversButton.visibility = View.GONE
                binding.expiryDateText.visibility = View.GONE
                viewModel.onStart()
            }
        }

    }

    // Listener handed to the server adapter; ServerClickListener reaches this fragment through it
    inner class ServerSelectionListener : ServerAdapter.OnServerSelectedListener {
        /**
         * Returns the enclosing fragment, which ServerClickListener uses to reach binding, mapper,
         * viewModel and stopVpn.
         */
        val fragment: ConnectionFragment
            get() = this@ConnectionFragment
    }
}
