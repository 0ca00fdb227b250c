/*
 * Lists servers as checkable rows with a name-based icon and keeps one marked selected.
 * selectServer finds the entry by id and passes its index to selectItem, which clears every flag,
 * sets one and rebinds all rows.
 */
package app.connection.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ServerItem
import app.ui.databinding.ServerItemBinding
import com.emaratvpn.ae.R
import java.util.Locale

class ServerAdapter(val listener: OnServerSelectedListener) :
    RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {

    /**
     * Filled by callers; edits made outside selectItem need a notify call before the rows show
     * them.
     */
    val servers: MutableList<ServerItem> = arrayListOf()
    var selectedServer: ServerItem? = null

    fun selectServer(server: ServerItem) {
        selectedServer = server
        // Matched by id; with no match, selectedServer still holds the passed server but no row's
        // flag changes.
        val index = servers.takeIf { it.isNotEmpty() }?.indexOfFirst {
            it.id == server.id
        } ?: -1
        if (index > -1) selectItem(index)
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val item = servers[position]
        holder.binding.serverNameTextView.text = item.name
        holder.binding.serverNameTextView.setOnClickListener(ServerClickListener(holder, item))
        holder.binding.serverNameTextView.isChecked = item.selected

        val imageView = holder.binding.serverIcon
        val nameLower = item.name.lowercase(Locale.US)

        // The combined case comes first, or either single check would catch a name containing
        // both; Locale.US lowercasing keeps matching independent of the device language.
        val drawableResId = when {
            nameLower.contains("du") && nameLower.contains("etisalat") -> R.drawable.ic_du_etisalat
            nameLower.contains("du") -> R.drawable.ic_du
            nameLower.contains("etisalat") -> R.drawable.ic_etisalat
            else -> R.drawable.ic_server
        }
        imageView.setImageResource(drawableResId)
    }

    override fun getItemCount(): Int = servers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val binding =
            ServerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServerViewHolder(binding)
    }

    /**
     * index must be within servers; notifyDataSetChanged rebinds every row, so the previously
     * checked one clears.
     */
    fun selectItem(index: Int) {
        servers.forEach { it.selected = false }
        selectedServer = servers[index]
        servers[index].selected = true
        notifyDataSetChanged()
    }

    inner class ServerViewHolder(val binding: ServerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: ServerAdapter get() = this@ServerAdapter
    }

    interface OnServerSelectedListener
}
