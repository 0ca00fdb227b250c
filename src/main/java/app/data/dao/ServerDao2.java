package app.data.dao;

import android.database.Cursor;

import app.data.model.Server;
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
 * Data access for the `servers` table. Unlike the announcement DAO, it keeps its delete-all
 * statement.
 */
public final class ServerDao2 extends ServerDao {
  public final h_2 __db;

  public final c_2<Server> __insertionAdapterOfServer;

  public final o deleteAllStatement;

  public ServerDao2(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfServer = new c_2<Server>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE: an existing server with a clashing key is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `servers` (`server_id`,`ipAddress`,`serverName`) VALUES (?,?,?)";
      }

      @Override
      public void a(f_2 stmt, Server value) {
        // Indexes 1 to 3 match the column order of the INSERT. Null fields are bound as SQL NULL.
        if (value.id == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.id);
        }
        if (value.ipAddress == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.ipAddress);
        }
        if (value.serverName == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.serverName);
        }
      }
    };
    new b.u.b_2<Server>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `servers` WHERE `server_id` = ?";
      }
    };
    new b.u.b_2<Server>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `servers` SET `server_id` = ?,`ipAddress` = ?,`serverName` = ? WHERE `server_id` = ?";
      }
    };
    this.deleteAllStatement = new o(__db) {
      @Override
      public String c() {
        // Removes every row. There is no WHERE clause.
        final String _query = "DELETE FROM servers";
        return _query;
      }
    };
  }

  @Override
  public e.b.o<List<Server>> getServers() {
    final String _sql = "SELECT * FROM servers";
    final j _statement = j.a(_sql, 0);
    // The observed table name must match the one in the SQL.
    return l.a(__db, false, new String[]{"servers"}, new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        // Each run of call() opens a fresh cursor and always closes it, even if reading a column
        // throws.
        final Cursor _cursor = b.u.r.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = v.a(_cursor, "server_id");
          final int _cursorIndexOfIpAddress = v.a(_cursor, "ipAddress");
          final int _cursorIndexOfServerName = v.a(_cursor, "serverName");
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIpAddress;
            _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            final String _tmpServerName;
            _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
            final Server _item;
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
        _statement.b();
      }
    });
  }

  @Override
  public e.b.o<Server> getRandomServer() {
    // random() ordering picks a different row on each run. The result is null when the table is
    // empty.
    final String _sql = "SELECT * FROM servers ORDER BY random() LIMIT 1";
    final j _statement = j.a(_sql, 0);
    return l.a(__db, false, new String[]{"servers"}, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = b.u.r.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = v.a(_cursor, "server_id");
          final int _cursorIndexOfIpAddress = v.a(_cursor, "ipAddress");
          final int _cursorIndexOfServerName = v.a(_cursor, "serverName");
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
        _statement.b();
      }
    });
  }
}
