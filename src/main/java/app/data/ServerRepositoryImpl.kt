/*
 * Keeps the server list in the database's server DAO and the last connected server as JSON in
 * shared preferences. Both are converted with the public mapper, which ServerListMapper and
 * RandomServerMapper also use. Writes are deferred or wrapped in callables, so nothing happens
 * until the returned Completable is subscribed.
 */
package app.data

import app.data.mapper.ServerMapper
import app.data.prefs.AppPreferences
import app.vpn.domain.data.ServerData
import app.domain.repository.server.ServerRepository
import com.app.cache.db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable

class ServerRepositoryImpl(database: AppDatabase, private val appPrefs: AppPreferences, val mapper: ServerMapper) :
    ServerRepository {
    private val dao = database.serverDao()

    override fun saveServers(list: List<ServerData>): Completable = Completable.defer {
        dao.insertAll(list.map { mapper.toCache(it) })
        Completable.complete()
    }

    override fun clearServers(): Completable = Completable.defer {
        dao.deleteAll()
        Completable.complete()
    }

    override fun getServers(): Observable<List<ServerData>> = dao.getServers().map(ServerListMapper(this))

    override fun getRandomServer(): Observable<ServerData> = dao.getRandomServer().map(RandomServerMapper(this))

    override fun getLastConnectedServer(): Observable<ServerData> = Observable.fromCallable {
        appPrefs.getLastConnectedServer()
    }.map { mapper.toDomain(it) }

    override fun saveLastConnectedServer(server: ServerData): Completable = Completable.fromCallable {
        // apply() updates the preferences in memory before returning. fromCallable discards the
        // read-back result, so only an exception from that read fails the Completable.
        appPrefs.preferences.edit().putString("LAST_CONNECTED_SERVER", appPrefs.gson.toJson(mapper.toCache(server))).apply()
        appPrefs.getLastConnectedServer()
    }
}
