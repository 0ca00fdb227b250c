/*
 * Base class for the Robolectric tests. Before each test, a fresh ApiServer starts with four
 * servers, all at 127.0.0.1. Its URL is written to AppPreferences so the app calls it, and a fixed
 * ANDROID_ID is set. After each test the server stops and Koin is shut down, so the next test's
 * Application can start Koin again. The helpers launch activities, fetch objects from Koin, store
 * a login and poll while asynchronous work settles.
 */
package app

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.prefs.AppPreferences
import org.junit.After
import java.time.Duration
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.api.ApiServer

/** Runs the app in the Robolectric host against the API stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var api: ApiServer
    val app: Application get() = RuntimeEnvironment.getApplication()
    val prefs get() = AppPreferences(app).preferences

    @Before
    fun startApi() {
        api = ApiServer()
        api.setServers(SERVERS)
        // commit writes synchronously, so the URL is stored before any activity is launched.
        prefs.edit().putString(AppPreferences.API_URL, api.baseUrl()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    @After
    fun stopApp() {
        api.stop()
        stopKoin()
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        // The ten-second limit is measured in wall time, because the app's background threads run
        // in real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Advances the paused main looper by 10 ms and runs the tasks that fall due. The real
            // sleep below then gives background threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            // The condition is tested before the deadline, so one that is already true returns
            // even after time is up.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    inline fun <reified T : Activity> launch(): T = Robolectric.buildActivity(T::class.java).setup().get()

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    fun storeAuth(username: String = "user", password: String = "secret") =
        prefs.edit().putString("VPN_AUTH", "{\"username\":\"$username\",\"password\":\"$password\"}").commit()

    companion object {
        const val ANDROID_ID = "3f2a9c1d5e7b8a06"
        const val SERVERS = """[{"id":"1","name":"du 1","address":"127.0.0.1"},{"id":"2","name":"etisalat 2","address":"127.0.0.1"},
            {"id":"3","name":"du etisalat","address":"127.0.0.1"},{"id":"4","name":"Europe","address":"127.0.0.1"}]"""

        /** The texts a person sees in the view tree. */
        fun visibleTexts(view: View): List<String> = when {
            // A hidden view, or one clipped entirely off screen, adds nothing, and neither do its
            // children.
            !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
