/*
 * Caches park facilities in a Room table, each as its id and the back end's JSON. insertAll writes
 * a whole list through one INSERT OR REPLACE adapter inside a single transaction. getAll reads
 * every row back into ParkFacilityLocal objects through a pooled query. Both suspend and run their
 * work on Room's coroutine executor.
 */
package group.flowbird.mpp.db.parkFacility.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import group.flowbird.mpp.db.parkFacility.entity.ParkFacilityLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the shape of Room's generated implementation of ParkFacilityDao.
 */
public final class ParkFacilityDao_Impl implements ParkFacilityDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ParkFacilityLocal> insertionAdapter;

  public ParkFacilityDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ParkFacilityLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE gives a facility already stored under the same id the new JSON. Facilities
        // absent from a new list are not deleted and keep their old rows.
        return "INSERT OR REPLACE INTO `park_facilities` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ParkFacilityLocal entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getJson());
      }
    };
  }

  @Override
  public Object insertAll(final List<ParkFacilityLocal> parkFacilities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // One transaction covers the whole list: if one row fails, none of the list is written,
          // and an empty list commits with no change.
          insertionAdapter.insert(parkFacilities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ParkFacilityLocal>> $completion) {
    final String _sql = "SELECT * FROM park_facilities";
    // Borrowed from Room's query pool with no arguments, and returned in the finally after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ParkFacilityLocal>>() {
      @Override
      @NonNull
      public List<ParkFacilityLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          // The query has no ORDER BY, so rows come in whatever order SQLite returns them; an
          // empty table gives an empty list.
          final List<ParkFacilityLocal> _result = new ArrayList<ParkFacilityLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ParkFacilityLocal(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfJson)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
