/*
 * Maps every announcement in a list to domain form and returns the first; an empty list throws.
 */
package app.data

import app.data.model.Announcement
import io.reactivex.functions.Function

class FirstAnnouncementMapper<T, R>(private val repository: AnnouncementRepositoryImpl): Function<T, R> {
    override fun apply(t: T): R =
        (t as List<Announcement>).map {
            repository.mapper.toDomain(it)
        }[0] as R
}
