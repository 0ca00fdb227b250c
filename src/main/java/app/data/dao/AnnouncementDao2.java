package app.data.dao;

import android.database.Cursor;

import app.data.model.Announcement;
import b.b.k.v;
import b.u.c_2;
import b.u.h_2;
import b.u.j;
import b.u.l;
import b.u.o;
import b.w.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `announcement` table. Only insert and the single-row read are exposed here.
 */
public final class AnnouncementDao2 extends AnnouncementDao {
  public final h_2 __db;

  public final c_2<Announcement> __insertionAdapterOfAnnouncement;

  public AnnouncementDao2(h_2 __db) {
    this.__db = __db;
   this.__insertionAdapterOfAnnouncement = new c_2<Announcement>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE: a row that clashes on a unique key is replaced rather than rejected,
        // so re-inserting an announcement overwrites it.
        return "INSERT OR REPLACE INTO `announcement` (`announcement_id`,`title`,`message`,`isUpdate`,`versionCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, Announcement value) {
        // Parameter numbers 1 to 5 follow the column order in the INSERT above. Reordering columns
        // there means renumbering here. Null fields are bound as SQL NULL.
        if (value.id == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.id);
        }
        if (value.title == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.title);
        }
        if (value.message == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.message);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read path turns any nonzero value back into true.
        _tmp = value.isUpdate() ? 1 : 0;
        stmt.a(4, (long) _tmp);
        if (value.versionCode == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.versionCode);
        }
      }
    };
    new b.u.b_2<Announcement>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `announcement` WHERE `announcement_id` = ?";
      }
    };
    new b.u.b_2<Announcement>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `announcement` SET `announcement_id` = ?,`title` = ?,`message` = ?,`isUpdate` = ?,`versionCode` = ? WHERE `announcement_id` = ?";
      }
    };
    new o(__db) {
      @Override
      public String c() {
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
    __db.b();
    __db.c();
    try {
      final f_2 _stmt = __insertionAdapterOfAnnouncement.a();
      // If binding or execution throws, the statement is passed back to the adapter before the
      // exception is rethrown.
      try {
        __insertionAdapterOfAnnouncement.a(_stmt, value);
      } catch (Throwable t) {
        __insertionAdapterOfAnnouncement.a(_stmt);
        throw t;
      }
      final b.w.a.g.f_2 _frameworkStmt = (b.w.a.g.f_2) _stmt;
      try {
        _frameworkStmt.a();
      } catch (Throwable t) {
        __insertionAdapterOfAnnouncement.a(_stmt);
        throw t;
      }
      // hand the cached statement back so it can be reused
      if (_frameworkStmt == __insertionAdapterOfAnnouncement.c) {
        __insertionAdapterOfAnnouncement.a.set(false);
      }
      // Reached only when binding and execution both succeeded.
      __db.m();
    } finally {
      // Runs on every path, including after a rethrown exception.
      __db.e();
    }
  }

  @Override
  public e.b.o<List<Announcement>> getAnnouncements() {
    // LIMIT 1 means the list holds at most one announcement, and is empty when the table has none.
    final String _sql = "SELECT * FROM announcement LIMIT 1";
    final j _statement = j.a(_sql, 0);
    // The observed table name must match the table queried, or changes to it go unnoticed.
    return l.a(__db, false, new String[]{"announcement"}, new Callable<List<Announcement>>() {
      @Override
      public List<Announcement> call() throws Exception {
        // call() may run more than once. Each run opens its own cursor and closes it in finally.
        final Cursor _cursor = b.u.r.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = v.a(_cursor, "announcement_id");
          final int _cursorIndexOfTitle = v.a(_cursor, "title");
          final int _cursorIndexOfMessage = v.a(_cursor, "message");
          final int _cursorIndexOfUpdate = v.a(_cursor, "isUpdate");
          final int _cursorIndexOfVersionCode = v.a(_cursor, "versionCode");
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
            _item = new Announcement(_tmpId,_tmpTitle,_tmpMessage,_tmpUpdate,_tmpVersionCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
