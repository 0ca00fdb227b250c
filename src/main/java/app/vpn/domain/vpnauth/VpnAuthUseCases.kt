/*
 * Reads and saves the stored VPN credentials through VpnRepository, using the same
 * background-then-main threading as the other use cases.
 */
package app.vpn.domain.vpnauth

import app.core.scheduler.NetworkClient
import app.domain.repository.vpn.VpnRepository
import app.vpn.domain.CompletableUseCase
import app.vpn.domain.UseCase
import app.vpn.domain.data.VpnAuthData

/**
 * Emits whatever getVpnAuth emits; it takes no parameters.
 */
class GetVpnAuthUseCase(private val repository: VpnRepository, networkClient: NetworkClient) :
    UseCase<Unit>(networkClient) {
    override fun build(params: Unit?) = repository.getVpnAuth()
}

/**
 * Completes once saveVpnAuth does; the factory only wraps the credentials in params.
 */
class SetVpnAuthUseCase(private val repository: VpnRepository, networkClient: NetworkClient) :
    CompletableUseCase<SetVpnAuthUseCase.SetVpnAuthParams>(networkClient) {
    override fun build(params: SetVpnAuthParams) = repository.saveVpnAuth(params.vpnAuth)

    class SetVpnAuthParams(val vpnAuth: VpnAuthData) {
        object VpnAuthRequestFactory {
            fun create(vpnAuth: VpnAuthData) = SetVpnAuthParams(vpnAuth)
        }
    }
}
