/*
 * Runs TunnelStore's fetch-then-cache announcement pipeline through UseCase on the io scheduler;
 * it needs no parameters.
 */
package app.vpn.domain.announcement

import app.core.scheduler.NetworkClient
import app.tunnel.store.TunnelStore
import app.vpn.domain.UseCase

/** The latest announcement, fetched and kept in Room. */
class GetAnnouncementsUseCase(private val store: TunnelStore, networkClient: NetworkClient) :
    UseCase<Unit>(networkClient) {
    override fun build(params: Unit?) = store.getAnnouncement()
}
