/*
 * Checks the dashboard's server list. Servers come from the ApiServer, are cached in Room and get
 * icons chosen from each name. Picking a row marks it selected, saves it as LAST_CONNECTED_SERVER,
 * puts its name on the server button and starts the permission activity. A later dashboard
 * restores that choice. Offline, the Room cache still fills the list; with no cache either, the
 * empty view shows an error instead of the loading or empty-list text.
 */
package app

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.connection.ui.ServerAdapter
import com.app.cache.db.AppDatabase
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.view.EmptyRecyclerView
import com.app.mobile.vpn.AppGrantPermissionsActivity
import com.emaratvpn.ae.R
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ServerListTest : AppTest() {
    /**
     * Reaches the ServerAdapter through the EmptyRecyclerView, so it assumes the list's adapter is
     * a ServerAdapter.
     */
    private fun ConnectionActivity.adapter() = findViewById<EmptyRecyclerView>(R.id.servers_recycler_view).adapter as ServerAdapter

    private fun waitForList(activity: ConnectionActivity, count: Int) =
        idleUntil("$count servers") { activity.adapter().itemCount == count }

    @Test
    fun theListComesFromTheApiThroughRoomWithCarrierIcons() {
        val activity = launch<ConnectionActivity>()
        waitForList(activity, 4)
        // Reads the Room cache on the io scheduler and blocks for its first emission; the order
        // matches the API's order.
        val cached = koin<AppDatabase>().serverDao().getServers().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("du 1", "etisalat 2", "du etisalat", "Europe"), cached.map { it.serverName })

        val adapter = activity.adapter()
        val icons = (0 until 4).map {
            // Rows are created and bound by hand, so every position is checked regardless of which
            // rows are laid out.
            val holder = adapter.onCreateViewHolder(activity.findViewById(R.id.servers_recycler_view), 0)
            adapter.onBindViewHolder(holder, it)
            assertEquals(cached[it].serverName, holder.binding.serverNameTextView.text.toString())
            // Records the drawable resource each row's icon was created from.
            shadowOf(holder.binding.serverIcon.drawable).createdFromResId
        }
        // A name with one carrier gets that carrier's icon, and a name with both gets the combined
        // icon. Any other name gets the generic server icon.
        assertEquals(listOf(R.drawable.ic_du, R.drawable.ic_etisalat, R.drawable.ic_du_etisalat, R.drawable.ic_server), icons)
        assertFalse(activity.findViewById<View>(R.id.tv_empty).isShown)
    }

    @Test
    fun aChosenServerIsCheckedSavedAndConnectedToAndStaysChosen() {
        storeAuth()
        val activity = launch<ConnectionActivity>()
        waitForList(activity, 4)
        // Opens the server sheet so its rows get laid out.
        activity.findViewById<Button>(R.id.btn_connected_server).performClick()
        val recycler = activity.findViewById<EmptyRecyclerView>(R.id.servers_recycler_view)
        idleUntil("rows on screen") { recycler.childCount >= 2 }
        // Child 1 is the second row, the server with id 2.
        recycler.getChildAt(1).findViewById<View>(R.id.server_name_text_view).performClick()

        // The saved JSON must hold id 2 before the other checks can pass.
        idleUntil("the saved server") { prefs.getString("LAST_CONNECTED_SERVER", null)?.contains("\"id\":\"2\"") == true }
        // Exactly one row is selected, the chosen one.
        assertEquals(listOf(false, true, false, false), activity.adapter().servers.map { it.selected })
        assertEquals("etisalat 2", activity.findViewById<TextView>(R.id.btn_connected_server).text.toString())
        // Choosing a server also starts a connection through the permission activity.
        idleUntil("the connection request") { shadowOf(activity).peekNextStartedActivity() != null }
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(AppGrantPermissionsActivity::class.java.name, request.component!!.className)
        assertEquals("etisalat 2", request.getStringExtra("EXTRA_SERVER_NAME"))

        // A new dashboard restores the choice from the saved preference.
        val next = launch<ConnectionActivity>()
        waitForList(next, 4)
        idleUntil("the saved choice") { next.adapter().selectedServer?.id == "2" }
        assertTrue(next.adapter().servers[1].selected)
        assertEquals("etisalat 2", next.findViewById<TextView>(R.id.btn_connected_server).text.toString())
    }

    @Test
    fun withTheApiDownTheCachedListShowsAndWithNoCacheTheError() {
        val empty = launch<ConnectionActivity>()
        waitForList(empty, 4)
        // With the API stopped, the next dashboard can get its four rows only from Room.
        api.stop()
        val offline = launch<ConnectionActivity>()
        waitForList(offline, 4)

        // Empties the cache, so the third dashboard has neither source.
        koin<AppDatabase>().serverDao().deleteAllOnIo()
        val failed = launch<ConnectionActivity>()
        val emptyText = failed.findViewById<TextView>(R.id.tv_empty)
        val loading = app.getString(R.string.loading)
        // Waits until the loading text has been replaced by the error.
        idleUntil("the error") { emptyText.text.isNotEmpty() && emptyText.text.toString() != loading }
        // The error text differs from the empty-list text.
        assertNotEquals(app.getString(R.string.lonely), emptyText.text.toString())
        assertEquals(View.VISIBLE, emptyText.visibility)
        assertEquals(0, failed.adapter().itemCount)
    }

    /**
     * Room rejects main-thread queries by default, so deleteAll runs on io and the test blocks
     * until it completes.
     */
    private fun app.data.dao.ServerDao.deleteAllOnIo() =
        io.reactivex.Completable.fromAction { deleteAll() }.subscribeOn(Schedulers.io()).blockingAwait()
}
