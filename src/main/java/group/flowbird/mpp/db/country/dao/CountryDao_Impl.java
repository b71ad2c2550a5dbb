/*
 * Stores the back end's country descriptions on the device through Room, keyed by country code.
 * The constructor builds one insertion adapter and one shared DELETE statement on the given
 * database, and insert and deleteAll reuse them inside write transactions. getByCode builds a
 * pooled one-argument query on each call and maps the first row to a CountryLocal. Every method
 * suspends and hands its work to Room's coroutine executor.
 */
package group.flowbird.mpp.db.country.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import group.flowbird.mpp.db.country.entity.CountryLocal;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the shape of Room's generated implementation of CountryDao.
 */
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CountryLocal> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public CountryDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CountryLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a second insert of the same code overwrite the stored JSON and fetch
        // time instead of failing.
        return "INSERT OR REPLACE INTO `countries` (`code`,`json`,`updated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final CountryLocal entity) {
        // Bind indices 1 to 3 follow the column list in the query above, so changing one means
        // changing both.
        statement.bindString(1, entity.getCode());
        statement.bindString(2, entity.getJson());
        statement.bindLong(3, entity.getUpdated());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM countries";
      }
    };
  }

  @Override
  public Object insert(final CountryLocal country, final Continuation<? super Unit> $completion) {
    // If insert throws, endTransaction runs without setTransactionSuccessful and nothing is
    // written.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(country);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByCode(final String code, final Continuation<? super CountryLocal> $completion) {
    final String _sql = "SELECT * FROM countries WHERE code = ?";
    // Borrowed from Room's query pool with room for one argument, and returned in the finally
    // below once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, code);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CountryLocal>() {
      @Override
      public CountryLocal call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name, and the lookup throws if the table lacks
          // a column, so the row mapping does not depend on column order.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // Only the first row is read. Code is the primary key, so at most one row matches, and
          // no match gives null.
          if (_cursor.moveToFirst()) {
            return new CountryLocal(_cursor.getString(_cursorIndexOfCode), _cursor.getString(_cursorIndexOfJson),
                _cursor.getLong(_cursorIndexOfUpdated));
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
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
