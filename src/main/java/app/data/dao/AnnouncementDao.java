/*
 * Declares two announcement operations: an insert typed as Object, which the implementation casts,
 * and a read delivered as an RxJava Observable.
 */
package app.data.dao;

import app.data.model.Announcement;
import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of the `announcement` table; AnnouncementDao_Impl implements it.
 */
public abstract class AnnouncementDao {
  public abstract void insert(Object announcement);

  public abstract Observable<List<Announcement>> getAnnouncements();
}
