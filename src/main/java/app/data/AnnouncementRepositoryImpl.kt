package app.data

import app.data.mapper.AnnouncementMapper
import app.domain.model.Announcement
import app.domain.repository.announcement.AnnouncementRepository
import com.app.cache.db.AppDatabase
import io.reactivex.Completable

class AnnouncementRepositoryImpl(database: AppDatabase, val mapper: AnnouncementMapper) : AnnouncementRepository {
    private val dao = database.announcementDao()

    override fun saveAnnouncement(announcement: Announcement): Completable =
        Completable.defer {
            dao.insert(mapper.toEntity(announcement))
            Completable.complete()
        }
}
