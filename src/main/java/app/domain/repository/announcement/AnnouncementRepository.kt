/*
 * Caches one announcement: TunnelStore saves each fetched announcement here, then reads it back.
 */
package app.domain.repository.announcement

import app.vpn.domain.data.AnnouncementData
import io.reactivex.Completable
import io.reactivex.Observable

interface AnnouncementRepository {
    fun saveAnnouncement(announcement: AnnouncementData): Completable
    fun getAnnouncement(): Observable<AnnouncementData>
}
