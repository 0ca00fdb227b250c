/*
 * Implements the server DAO on a RoomDatabase. insertAll and deleteAll each run in their own
 * transaction, using the insertion adapter and the shared DELETE statement built in the
 * constructor. getServers and getRandomServer hand Room a Callable that it runs again whenever
 * `servers` changes. A deleteAll followed by insertAll therefore reaches getServers subscribers as
 * an empty list and then the new list. The reads never write, and __db is the only state they
 * share with the writers.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.model.Server;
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
 * Data access for the `servers` table. Unlike the announcement DAO, it keeps its delete-all
 * statement.
 */
public final class ServerDao_Impl extends ServerDao {
  /**
   * Every transaction and observed query here goes through this database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Server> __insertionAdapterOfServer;

  /**
   * Compiled once. acquire() hands out its statement and release() must return it, as deleteAll
   * does in its finally block.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public ServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once. Room compiles its INSERT on first use and reuses it for each row.
    this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: an existing server with a clashing key is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `servers` (`server_id`,`ipAddress`,`serverName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        // Indexes 1 to 3 match the column order of the INSERT. Null fields are bound as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.ipAddress == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ipAddress);
        }
        if (value.serverName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serverName);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `servers` WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        stmt.bindString(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `servers` SET `server_id` = ?,`ipAddress` = ?,`serverName` = ? WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        stmt.bindString(1, value.id);
        stmt.bindString(2, value.ipAddress);
        stmt.bindString(3, value.serverName);
        stmt.bindString(4, value.id);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. There is no WHERE clause.
        final String _query = "DELETE FROM servers";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Server> servers) {
    // Room's guard against this blocking call running from outside the thread of a suspending
    // transaction; it throws before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the one compiled INSERT once per server, in list order. All rows commit
      // together, or none do if one throws. An empty list commits nothing.
      __insertionAdapterOfServer.insert(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction opens and returned in finally, so a failing DELETE still gives
    // the statement back.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // The returned row count is ignored, and an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction on every path, including when the DELETE throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Observable<List<Server>> getServers() {
    final String _sql = "SELECT * FROM servers";
    // No bind parameters. This one query object serves every run of call() and is released only in
    // finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table name must match the one in the SQL.
    return RxRoom.createObservable(__db, false, new String[]{"servers"}, new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        // Each run of call() opens a fresh cursor and always closes it, even if reading a column
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException if a column is missing, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIpAddress;
            _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            final String _tmpServerName;
            _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
            final Server _item;
            // The arguments follow Server's constructor (id, ipAddress, serverName). All three are
            // non-null in Kotlin, so a NULL in any column throws NullPointerException here.
            _item = new Server(_tmpId,_tmpIpAddress,_tmpServerName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Called when the Callable is garbage collected, not on dispose, so the query returns to
        // Room's pool only then.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Server> getRandomServer() {
    // random() ordering picks a different row on each run. The result is null when the table is
    // empty.
    final String _sql = "SELECT * FROM servers ORDER BY random() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room drops a null from call() instead of emitting it, so subscribers receive nothing while
    // the table is empty. Each later change to `servers` runs the query again and may emit a
    // different server.
    return RxRoom.createObservable(__db, false, new String[]{"servers"}, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
          final Server _result;
          // Only the first row is read. LIMIT 1 guarantees there is no other.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIpAddress;
            _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            final String _tmpServerName;
            _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
            _result = new Server(_tmpId,_tmpIpAddress,_tmpServerName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
