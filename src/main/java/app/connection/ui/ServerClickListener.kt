/*
 * Handles a server-row tap by selecting its position, then, through the fragment, showing its
 * title, stopping the VPN and passing the mapped server on.
 */
package app.connection.ui

import app.model.ServerItem
import android.view.View

class ServerClickListener(
    private val holder: ServerAdapter.ServerViewHolder,
    private val item: ServerItem,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast that follows throws unless the adapter's listener is a ServerSelectionListener.
        holder.adapter.selectItem(holder.adapterPosition)
        (holder.adapter.listener as ConnectionFragment.ServerSelectionListener).fragment.run {
            binding.connectedServerButton.text = item.title
            stopVpn()
            viewModel.onServerChanged(mapper.toServer(item))
        }
    }
}
