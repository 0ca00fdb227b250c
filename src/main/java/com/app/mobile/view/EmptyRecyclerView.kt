/*
 * Keeps the list and its empty view mutually exclusive. An observer on the current adapter
 * recomputes visibility whenever rows change, and setAdapter and setEmptyView recompute it at
 * once.
 */
package com.app.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that shows its empty view, instead of itself, while its adapter has no rows. */
class EmptyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var emptyView: View? = null
    /**
     * Only insertions, removals and full changes are observed, because these are the events that
     * can change the item count.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaches from the previous adapter first, so a replaced adapter's changes can no longer
        // toggle this view.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        update()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        update()
    }

    private fun update() {
        // A missing adapter counts as empty, so before setAdapter the empty view is the one shown.
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
