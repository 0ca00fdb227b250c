/*
 * Implements the announcement DAO on a RoomDatabase. The constructor builds the insertion adapter,
 * and insert() binds and runs that adapter's statement inside one transaction. getAnnouncements()
 * wraps a query in a Callable that Room runs again whenever the `announcement` table changes, and
 * each run maps the cursor back to Announcement objects. Both paths share __db, and the query
 * object acquired for the read lives as long as that Callable.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.model.Announcement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `announcement` table. Only insert and the single-row read are exposed here.
 */
public final class AnnouncementDao_Impl extends AnnouncementDao {
  /**
   * Every transaction, statement and observed query in this class goes through this database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor. Room compiles its INSERT on first use and reuses that statement
   * for later inserts.
   */
  public final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement;

  public AnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
   this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row that clashes on a unique key is replaced rather than rejected,
        // so re-inserting an announcement overwrites it.
        return "INSERT OR REPLACE INTO `announcement` (`announcement_id`,`title`,`message`,`isUpdate`,`versionCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        // Parameter numbers 1 to 5 follow the column order in the INSERT above. Reordering columns
        // there means renumbering here. Null fields are bound as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read path turns any nonzero value back into true.
        _tmp = value.isUpdate() ? 1 : 0;
        stmt.bindLong(4, (long) _tmp);
        if (value.versionCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.versionCode);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `announcement` WHERE `announcement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        stmt.bindString(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `announcement` SET `announcement_id` = ?,`title` = ?,`message` = ?,`isUpdate` = ?,`versionCode` = ? WHERE `announcement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        stmt.bindString(1, value.id);
        if (value.title == null) stmt.bindNull(2); else stmt.bindString(2, value.title);
        if (value.message == null) stmt.bindNull(3); else stmt.bindString(3, value.message);
        stmt.bindLong(4, value.isUpdate() ? 1 : 0);
        if (value.versionCode == null) stmt.bindNull(5); else stmt.bindString(5, value.versionCode);
        stmt.bindString(6, value.id);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM announcement";
        return _query;
      }
    };
  }

  /**
   * The argument is cast first, so a non-Announcement fails with ClassCastException before the
   * database is touched.
   */
  public void insert(Object announcement) {
    final Announcement value = (Announcement) announcement;
    // Room's guard against this blocking call running from outside the thread of a suspending
    // transaction; it throws before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back, so no partial row is kept.
    __db.beginTransaction();
    try {
      // If binding or execution throws, the statement is passed back to the adapter before the
      // exception is rethrown.
      __insertionAdapterOfAnnouncement.insert(value);
      // Reached only when binding and execution both succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, including after a rethrown exception.
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<Announcement>> getAnnouncements() {
    // LIMIT 1 means the list holds at most one announcement, and is empty when the table has none.
    final String _sql = "SELECT * FROM announcement LIMIT 1";
    // The query has no bind parameters, hence 0. The same query object serves every run of call()
    // and goes back to Room's pool only in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table name must match the table queried, or changes to it go unnoticed.
    return RxRoom.createObservable(__db, false, new String[]{"announcement"}, new Callable<List<Announcement>>() {
      @Override
      public List<Announcement> call() throws Exception {
        // call() may run more than once. Each run opens its own cursor and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the column is absent, so a renamed
          // column fails here instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          // Sized from the row count, which is at most 1 here.
          final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final boolean _tmpUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdate);
            _tmpUpdate = _tmp == 0 ? false : true;
            final String _tmpVersionCode;
            _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            final Announcement _item;
            // The arguments follow the order of Announcement's constructor. Its id parameter is
            // non-null in Kotlin, so a NULL announcement_id would throw NullPointerException here;
            // title, message and versionCode may be null.
            _item = new Announcement(_tmpId,_tmpTitle,_tmpMessage,_tmpUpdate,_tmpVersionCode);
            _result.add(_item);
          }
          // Subscribers receive this list object, and the next run builds a new one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the Callable is garbage collected, not when subscribers dispose, so the query
        // object returns to Room's pool only then.
        _statement.release();
      }
    });
  }
}
