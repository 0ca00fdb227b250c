/*
 * Saves announcements through the database's announcement DAO and streams them back as domain
 * objects. FirstAnnouncementMapper reaches this repository's public mapper to turn each list into
 * its first item.
 */
package app.data

import app.data.mapper.AnnouncementMapper
import app.vpn.domain.data.AnnouncementData
import app.domain.repository.announcement.AnnouncementRepository
import com.app.cache.db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable

class AnnouncementRepositoryImpl(database: AppDatabase, val mapper: AnnouncementMapper) : AnnouncementRepository {
    private val dao = database.announcementDao()

    override fun saveAnnouncement(announcement: AnnouncementData): Completable =
        Completable.defer {
            dao.insert(mapper.toEntity(announcement))
            Completable.complete()
        }

    // An empty table emits nothing, as Room does for a missing row.
    override fun getAnnouncement(): Observable<AnnouncementData> = dao.getAnnouncements().filter { it.isNotEmpty() }.map(FirstAnnouncementMapper(this))
}
