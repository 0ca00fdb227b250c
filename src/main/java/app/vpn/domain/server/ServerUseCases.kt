/*
 * Server use cases: one loads the list through TunnelRepository, one picks the server to show at
 * start, and one stores the server just connected to, each run through the UseCase threading.
 */
package app.vpn.domain.server

import app.core.scheduler.NetworkClient
import app.domain.repository.server.ServerRepository
import app.tunnel.store.TunnelRepository
import app.vpn.domain.CompletableUseCase
import app.vpn.domain.UseCase
import app.vpn.domain.data.ServerData

/** The server list: fetched from the API, kept in Room. */
class GetServersUseCase(private val repository: TunnelRepository, networkClient: NetworkClient) :
    UseCase<Unit>(networkClient) {
    override fun build(params: Unit?) = repository.getServers()
}

/** The last connected server; when none is stored, one random cached server. */
class GetLastServerUseCase(private val repository: ServerRepository, networkClient: NetworkClient) :
    UseCase<Unit>(networkClient) {
    /**
     * Any error from the last-server read switches to a random server; take(1) stops after the
     * first one, even if that source keeps emitting.
     */
    override fun build(params: Unit?) =
        repository.getLastConnectedServer().onErrorResumeNext(repository.getRandomServer().take(1))
}

/** Saves the server the user connects to. */
class SetLastServerUseCase(private val repository: ServerRepository, networkClient: NetworkClient) :
    CompletableUseCase<SetLastServerUseCase.SetServerParams>(networkClient) {
    /**
     * CompletableUseCase params are non-null, so the server is always present.
     */
    override fun build(params: SetServerParams) = repository.saveLastConnectedServer(params.server)

    class SetServerParams(val server: ServerData) {
        object ServerRequestFactory {
            fun create(server: ServerData) = SetServerParams(server)
        }
    }
}
