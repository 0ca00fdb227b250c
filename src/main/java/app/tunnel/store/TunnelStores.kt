/*
 * Network-then-cache pipelines for servers and the latest announcement: fetched data is written to
 * the repositories, and what is emitted is always what is read back from them.
 */
package app.tunnel.store

import app.data.source.report.ReportService
import app.domain.repository.announcement.AnnouncementRepository
import app.domain.repository.server.ServerRepository
import app.vpn.domain.data.AnnouncementData
import app.vpn.domain.data.ServerData
import io.reactivex.Observable

/** The server list: fetched, then cleared and saved in Room; the cached list when the API fails. */
class TunnelRepository(private val remote: ReportService, private val cache: ServerRepository) {
    /**
     * Clearing before saving drops servers the API no longer lists; any failure in this chain, not
     * only the fetch, falls through to the cached list.
     */
    fun getServers(): Observable<List<ServerData>> = remote.getServers()
        .flatMap { cache.clearServers().andThen(cache.saveServers(it)).andThen(cache.getServers()) }
        // With nothing cached either, the API's error is what the screen shows.
        .onErrorResumeNext { e: Throwable -> cache.getServers().map { if (it.isEmpty()) throw e else it } }
}

/** The latest announcement: fetched, saved in Room and read back from it. */
class TunnelStore(private val remote: ReportService, private val cache: AnnouncementRepository) {
    /**
     * Unlike the server list, there is no fallback: a failed fetch reaches the observer as an
     * error.
     */
    fun getAnnouncement(): Observable<AnnouncementData> = remote.getLatestAnnouncement()
        .flatMap { cache.saveAnnouncement(it).andThen(cache.getAnnouncement()) }
}
