/*
 * Checks that the Koin container already running when a test starts refuses a second start and
 * still resolves each listed screen class. It also checks that the announcement and server DAOs
 * keep their rules on an empty in-memory Room database, and that the VPN and server repositories
 * store values in the shared preferences and read them back.
 */
package app

import androidx.room.Room
import app.connection.ui.ConnectionFragment
import app.data.ServerRepositoryImpl
import app.data.VpnRepositoryImpl
import app.data.model.Announcement
import app.data.model.Server
import app.network.KoinBootstrap
import app.onboarding.OnBoardingFragment
import app.onboarding.intro.IntroFragment
import app.tunnel.TunnelManager
import app.vpn.domain.data.ServerData
import app.vpn.domain.data.VpnAuthData
import app.vpn.viewmodel.DashboardViewModel
import app.vpn.viewmodel.LoginViewModel
import app.vpn.viewmodel.OnBoardingViewModel
import com.app.cache.db.AppDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import kotlin.reflect.KClass

class StorageTest : AppTest() {
    @Test
    fun koinStartsOnceWithEveryDefinitionTheScreensNeed() {
        // The container is taken before the second start so that assertSame can show the refused
        // start left the same container in place.
        val koin = GlobalContext.get()
        val error = runCatching { KoinBootstrap.startKoinApp { } }.exceptionOrNull()
        assertTrue(error is KoinAppAlreadyStartedException)
        assertSame(koin, GlobalContext.get())
        // koin.get throws for a class that has no definition, so the first missing one fails the
        // test.
        listOf(OnBoardingViewModel::class, LoginViewModel::class, DashboardViewModel::class, OnBoardingFragment::class,
            IntroFragment::class, ConnectionFragment::class, TunnelManager::class).forEach { koin.get(it as KClass<Any>) }
    }

    @Test
    fun theDaosKeepTheTablesRules() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val announcements = db.announcementDao()
        // Both rows share id a, and the check below expects only the second, so inserting an
        // existing id must leave just the newer row.
        announcements.insert(Announcement("a", "old", "first", false, "1"))
        announcements.insert(Announcement("a", "new", "second", true, "2"))
        val rows = announcements.getAnnouncements().blockingFirst()
        assertEquals(listOf("new" to true), rows.map { it.title to it.isUpdate })

        val servers = db.serverDao()
        // An empty table emits nothing here, so the 300 ms timeout switches to an empty Observable
        // and the result is an empty list instead of a hang.
        assertTrue(servers.getRandomServer().timeout(300, java.util.concurrent.TimeUnit.MILLISECONDS, io.reactivex.Observable.empty()).toList().blockingGet().isEmpty())
        // replay().autoConnect() keeps one live query and caches what it emits, so the first read
        // sees the empty table and the filter below sees the requery that the insert causes.
        val emitted = servers.getServers().subscribeOn(Schedulers.io()).replay().autoConnect()
        assertEquals(0, emitted.blockingFirst().size)
        servers.insertAll(listOf(Server("1", "10.0.0.1", "one"), Server("2", "10.0.0.2", "two")))
        assertEquals(listOf("one", "two"), emitted.filter { it.size == 2 }.timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst().map { it.serverName })
        assertTrue(servers.getRandomServer().blockingFirst().id in setOf("1", "2"))
        servers.deleteAll()
        assertEquals(0, servers.getServers().blockingFirst().size)
        db.close()
    }

    @Test
    fun theRepositoriesRoundTripThroughThePreferences() {
        val vpn = koin<VpnRepositoryImpl>()
        val server = koin<ServerRepositoryImpl>()
        // blockingAwait waits for both saves to complete, so the reads below find the stored
        // values.
        Completable.mergeArray(vpn.saveVpnAuth(VpnAuthData("erin", "pw")), server.saveLastConnectedServer(ServerData("9", "Europe", "10.9.9.9")))
            .blockingAwait()
        assertEquals(VpnAuthData("erin", "pw"), vpn.getVpnAuth().blockingFirst())
        assertEquals(ServerData("9", "Europe", "10.9.9.9"), server.getLastConnectedServer().blockingFirst())
        assertTrue(prefs.getString("VPN_AUTH", null)!!.contains("erin"))
    }
}
