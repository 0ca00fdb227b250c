/*
 * Adds equal vertical space around every row of the server list.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the server rows 8dp apart. */
class ServerItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * A density of 2.75 gives 22 px. With no context the density counts as 1, giving 8 px.
     */
    private val space = ((context?.resources?.displayMetrics?.density ?: 1f) * 8).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Half the space goes above and half below, so neighbouring rows end up one space apart.
        // An odd space loses a pixel: 21 gives 10 + 10.
        outRect.set(0, space / 2, 0, space / 2)
    }
}
