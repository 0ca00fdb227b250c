/*
 * Server cache contract: TunnelRepository replaces the list wholesale with clear then save, and
 * GetLastServerUseCase falls back from the last connected server to a random one.
 */
package app.domain.repository.server

import app.vpn.domain.data.ServerData
import io.reactivex.Completable
import io.reactivex.Observable

interface ServerRepository {
    fun saveServers(list: List<ServerData>): Completable
    fun clearServers(): Completable
    fun getServers(): Observable<List<ServerData>>
    fun getRandomServer(): Observable<ServerData>
    fun getLastConnectedServer(): Observable<ServerData>
    fun saveLastConnectedServer(server: ServerData): Completable
}
