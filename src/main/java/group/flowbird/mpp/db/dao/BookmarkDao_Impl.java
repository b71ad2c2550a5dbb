/*
 * Stores and reloads each login's bookmarks through Room, converting between LocalBookmark and its
 * Gson JSON. getByLogin parses the JSON column of the matching rows back into objects. refresh
 * serialises the list, then in one transaction deletes the rows of each login the list names and
 * inserts the list. deleteAll empties the table. The Gson instance and the three shared statements
 * are built once and reused by every call.
 */
package group.flowbird.mpp.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import group.flowbird.mpp.model.pojo.bookmarks.LocalBookmark;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the shape of Room's generated implementation of BookmarkDao. A bookmark row
 * holds its id and login as columns and the whole bookmark as JSON.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase database;

  private final Gson gson = new Gson();

  private final SharedSQLiteStatement insertStatement;

  private final SharedSQLiteStatement deleteByLoginStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public BookmarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`login`,`json`) VALUES (?,?,?)";
      }
    };
    this.deleteByLoginStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM bookmarks WHERE login = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM bookmarks";
      }
    };
  }

  @Override
  public Object getByLogin(final String login, final Continuation<? super List<LocalBookmark>> $completion) {
    final String _sql = "SELECT * FROM bookmarks WHERE login = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, login);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<LocalBookmark>>() {
      @Override
      @NonNull
      public List<LocalBookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Only the JSON column is read. The id and login columns serve the WHERE clause and the
          // delete by login, so the bookmark rebuilt here comes entirely from its JSON.
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final List<LocalBookmark> _result = new ArrayList<LocalBookmark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(gson.fromJson(_cursor.getString(_cursorIndexOfJson), LocalBookmark.class));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * In one transaction: the bookmarks of every login in the list are deleted, then the list is
   * written.
   */
  @Override
  public Object refresh(final List<LocalBookmark> bookmarks, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Serialisation happens before the transaction begins, so a bookmark that Gson cannot turn
        // into a JSON object throws with the table untouched.
        final List<JsonObject> _rows = new ArrayList<JsonObject>(bookmarks.size());
        // A set, so each login is deleted once however many bookmarks share it: two bookmarks of
        // login A and one of login B give two deletes and then three inserts. Logins absent from
        // the list keep their rows, and an empty list deletes and writes nothing.
        final Set<String> _logins = new HashSet<String>();
        for (LocalBookmark _bookmark : bookmarks) {
          final JsonObject _row = gson.toJsonTree(_bookmark).getAsJsonObject();
          _rows.add(_row);
          // The JSON must have a login member and, for the insert below, an id member. Reading a
          // missing one throws: here before any change, and below inside the transaction, which
          // then rolls back.
          _logins.add(_row.get("login").getAsString());
        }
        database.beginTransaction();
        try {
          // Deletes come before inserts so a login's old bookmarks are gone before its new ones
          // are written. In the reverse order, the delete would also remove the rows just
          // inserted.
          for (String _login : _logins) {
            final SupportSQLiteStatement _stmt = deleteByLoginStatement.acquire();
            try {
              _stmt.bindString(1, _login);
              _stmt.executeUpdateDelete();
            } finally {
              deleteByLoginStatement.release(_stmt);
            }
          }
          for (JsonObject _row : _rows) {
            final SupportSQLiteStatement _stmt = insertStatement.acquire();
            try {
              _stmt.bindString(1, _row.get("id").getAsString());
              _stmt.bindString(2, _row.get("login").getAsString());
              // The stored JSON is the same tree the id and login columns were read from, so the
              // columns and the JSON always agree.
              _stmt.bindString(3, _row.toString());
              _stmt.executeInsert();
            } finally {
              insertStatement.release(_stmt);
            }
          }
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
