/*
 * Implements HKDao over a RoomDatabase for two tables: hk_poses holds HKPos rows and hk_districts
 * holds HKZone rows. The constructor builds six entity adapters and three shared statements once.
 * Each write method runs one of them through CoroutinesRoom.execute inside its own transaction,
 * and commits only if no exception is thrown. Each read acquires a pooled RoomSQLiteQuery and
 * binds its arguments. It then maps cursor rows column by column into HKPos or HKZone, and finally
 * closes the cursor and releases the query. The overridden methods are Kotlin suspend functions
 * seen from Java: they take a Continuation and return Object.
 */
package group.flowbird.mpp.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HKDao_Impl implements HKDao {
  /**
   * Database that every adapter, shared statement and query here runs against; it is also used
   * directly to begin and end transactions.
   */
  private final RoomDatabase database;

  /**
   * Insert-or-replace writer for hk_poses, shared by insertPos and insertAllPoses.
   */
  private final EntityInsertionAdapter<HKPos> posInsertionAdapter;

  /**
   * Insert-or-replace writer for hk_districts, shared by insertDistrict and insertAllDistricts.
   */
  private final EntityInsertionAdapter<HKZone> zoneInsertionAdapter;

  /**
   * Deletes an hk_poses row by the entity's id; used by deletePos.
   */
  private final EntityDeletionOrUpdateAdapter<HKPos> posDeletionAdapter;

  /**
   * Deletes an hk_districts row by the entity's zoneNumber; used by deleteDistrict.
   */
  private final EntityDeletionOrUpdateAdapter<HKZone> zoneDeletionAdapter;

  /**
   * Rewrites an hk_poses row located by id; used by updatePos.
   */
  private final EntityDeletionOrUpdateAdapter<HKPos> posUpdateAdapter;

  /**
   * Rewrites an hk_districts row located by zoneNumber; used by updateDistrict.
   */
  private final EntityDeletionOrUpdateAdapter<HKZone> zoneUpdateAdapter;

  /**
   * Reusable DELETE of all hk_poses rows. Each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement deleteAllPosesStatement;

  /**
   * Reusable DELETE of all hk_districts rows, acquired and released the same way.
   */
  private final SharedSQLiteStatement deleteAllDistrictsStatement;

  /**
   * Reusable one-argument DELETE keyed on cwoSpaceId, used by deletePosById.
   */
  private final SharedSQLiteStatement deletePosByCwoSpaceIdStatement;

  /**
   * Creates each adapter and shared statement once, all tied to __db, so later calls reuse them
   * instead of building a statement per call.
   */
  public HKDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.posInsertionAdapter = new HKDao_Impl$PosInsertionAdapter(__db);
    this.zoneInsertionAdapter = new HKDao_Impl$ZoneInsertionAdapter(__db);
    this.posDeletionAdapter = new HKDao_Impl$PosDeletionAdapter(__db);
    this.zoneDeletionAdapter = new HKDao_Impl$ZoneDeletionAdapter(__db);
    this.posUpdateAdapter = new HKDao_Impl$PosUpdateAdapter(__db);
    this.zoneUpdateAdapter = new HKDao_Impl$ZoneUpdateAdapter(__db);
    this.deleteAllPosesStatement = new HKDao_Impl$DeleteAllPosesStatement(__db);
    this.deleteAllDistrictsStatement = new HKDao_Impl$DeleteAllDistrictsStatement(__db);
    this.deletePosByCwoSpaceIdStatement = new HKDao_Impl$DeletePosByCwoSpaceIdStatement(__db);
  }

  /**
   * Inserts or replaces one HKPos. The true argument marks the block as transactional for
   * CoroutinesRoom, and the block opens its own transaction around the single insert.
   */
  @Override
  public Object insertPos(final HKPos pos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          posInsertionAdapter.insert(pos);
          // Marking success inside the try is what makes endTransaction commit. If insert throws,
          // this line is skipped and endTransaction rolls the write back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole list in one transaction, so either every HKPos is stored or, if any insert
   * throws, none from this call are. An empty list commits a transaction that changed nothing.
   */
  @Override
  public Object insertAllPoses(final List<HKPos> poses,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          posInsertionAdapter.insert(poses);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one HKZone, using the same begin, mark-successful, end pattern as
   * insertPos.
   */
  @Override
  public Object insertDistrict(final HKZone zone, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          zoneInsertionAdapter.insert(zone);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * All zones go in under one transaction, so a failure part way through rolls back the zones
   * already written in this call.
   */
  @Override
  public Object insertAllDistricts(final List<HKZone> zones,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          zoneInsertionAdapter.insert(zones);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the hk_poses row whose id equals pos's id. handle returns the number of affected rows,
   * which is discarded, so a missing row is not reported.
   */
  @Override
  public Object deletePos(final HKPos pos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          posDeletionAdapter.handle(pos);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the hk_districts row whose zoneNumber equals zone's. The affected-row count from
   * handle is discarded, so deleting an absent zone succeeds silently.
   */
  @Override
  public Object deleteDistrict(final HKZone zone, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          zoneDeletionAdapter.handle(zone);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Overwrites the row whose id equals pos's id with all of pos's fields. If no row has that id,
   * nothing changes and nothing is inserted.
   */
  @Override
  public Object updatePos(final HKPos pos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          posUpdateAdapter.handle(pos);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Overwrites the hk_districts row with zone's zoneNumber. No row is created when the zone does
   * not exist.
   */
  @Override
  public Object updateDistrict(final HKZone zone, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          zoneUpdateAdapter.handle(zone);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties hk_poses in a single transaction.
   */
  @Override
  public Object deleteAllPoses(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back for reuse even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllPosesStatement.acquire();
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
          deleteAllPosesStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties hk_districts, following the same acquire, transact, release order as deleteAllPoses.
   */
  @Override
  public Object deleteAllDistricts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllDistrictsStatement.acquire();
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
          deleteAllDistrictsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The argument is compared with the cwoSpaceId column, not id, so every hk_poses row whose
   * cwoSpaceId equals it is deleted, which may be several rows or none.
   */
  @Override
  public Object deletePosById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deletePosByCwoSpaceIdStatement.acquire();
        int _argIndex = 1;
        // A null argument binds NULL, and since cwoSpaceId = NULL is never true, nothing is
        // deleted.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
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
          deletePosByCwoSpaceIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns one hk_poses row whose id matches the pattern, or null when none does. LIKE is used
   * rather than =, so % and _ in the argument act as wildcards and ASCII letters compare
   * case-insensitively. For example, "ab%" can return a row whose id starts with "ab" or "AB".
   */
  @Override
  public Object getPos(final String id, final Continuation<? super HKPos> $completion) {
    final String _sql = "SELECT * FROM hk_poses WHERE id LIKE ?";
    // Pooled query with one argument slot. It is bound here on the calling side and released in
    // the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; because LIKE NULL is never true, no row comes back and the method
    // yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<HKPos>() {
      @Override
      @Nullable
      public HKPos call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // makes getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkFacilityId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCwoSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwoSpaceId");
          final int _cursorIndexOfParkingZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingZoneId");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final HKPos _result;
          // Only the first row is mapped, and further pattern matches are ignored. Which matching
          // row comes first is not fixed, since the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Text columns are checked with isNull so an SQL NULL becomes a Java null. The long
            // and double columns below are read without such a check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpParkFacilityId;
            _tmpParkFacilityId = _cursor.getLong(_cursorIndexOfParkFacilityId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpCwoSpaceId;
            if (_cursor.isNull(_cursorIndexOfCwoSpaceId)) {
              _tmpCwoSpaceId = null;
            } else {
              _tmpCwoSpaceId = _cursor.getString(_cursorIndexOfCwoSpaceId);
            }
            final String _tmpParkingZoneId;
            if (_cursor.isNull(_cursorIndexOfParkingZoneId)) {
              _tmpParkingZoneId = null;
            } else {
              _tmpParkingZoneId = _cursor.getString(_cursorIndexOfParkingZoneId);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Arguments follow HKPos's constructor order: id, parkFacilityId, latitude, longitude,
            // cwoSpaceId, parkingZoneId, vehicleType, status.
            _result = new HKPos(_tmpId,_tmpParkFacilityId,_tmpLatitude,_tmpLongitude,_tmpCwoSpaceId,_tmpParkingZoneId,_tmpVehicleType,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on every exit, so the cursor is closed and the pooled query released whether
          // mapping succeeds or throws. _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Follows the same flow as getPos, but on hk_districts keyed by zoneNumber with LIKE. For
   * example, "1%" could return zone "10" or "12", whichever the cursor yields first. The result is
   * null when nothing matches or zoneNumber is null.
   */
  @Override
  public Object getDistrict(final String zoneNumber,
      final Continuation<? super HKZone> $completion) {
    final String _sql = "SELECT * FROM hk_districts WHERE zoneNumber LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zoneNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<HKZone>() {
      @Override
      @Nullable
      public HKZone call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfZoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneNumber");
          final int _cursorIndexOfParkZoneCenterLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkZoneCenterLatitude");
          final int _cursorIndexOfParkZoneCenterLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkZoneCenterLongitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
          final HKZone _result;
          // Only the first matching row is mapped into an HKZone; later matches are skipped.
          if (_cursor.moveToFirst()) {
            final String _tmpZoneNumber;
            if (_cursor.isNull(_cursorIndexOfZoneNumber)) {
              _tmpZoneNumber = null;
            } else {
              _tmpZoneNumber = _cursor.getString(_cursorIndexOfZoneNumber);
            }
            final double _tmpParkZoneCenterLatitude;
            _tmpParkZoneCenterLatitude = _cursor.getDouble(_cursorIndexOfParkZoneCenterLatitude);
            final double _tmpParkZoneCenterLongitude;
            _tmpParkZoneCenterLongitude = _cursor.getDouble(_cursorIndexOfParkZoneCenterLongitude);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpChineseName;
            if (_cursor.isNull(_cursorIndexOfChineseName)) {
              _tmpChineseName = null;
            } else {
              _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
            }
            // Arguments follow HKZone's constructor order: zoneNumber, centre latitude, centre
            // longitude, name, chineseName.
            _result = new HKZone(_tmpZoneNumber,_tmpParkZoneCenterLatitude,_tmpParkZoneCenterLongitude,_tmpName,_tmpChineseName);
          } else {
            _result = null;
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
   * Returns every hk_poses row as an HKPos in cursor order. An empty table yields an empty list
   * rather than null.
   */
  @Override
  public Object getAllPoses(final Continuation<? super List<HKPos>> $completion) {
    final String _sql = "SELECT * FROM hk_poses";
    // Zero argument slots, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HKPos>>() {
      @Override
      @NonNull
      public List<HKPos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkFacilityId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCwoSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwoSpaceId");
          final int _cursorIndexOfParkingZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingZoneId");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is pre-sized from the cursor's row count, so adding the mapped rows does not
          // need to grow it.
          final List<HKPos> _result = new ArrayList<HKPos>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, including
          // the first.
          while (_cursor.moveToNext()) {
            final HKPos _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpParkFacilityId;
            _tmpParkFacilityId = _cursor.getLong(_cursorIndexOfParkFacilityId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpCwoSpaceId;
            if (_cursor.isNull(_cursorIndexOfCwoSpaceId)) {
              _tmpCwoSpaceId = null;
            } else {
              _tmpCwoSpaceId = _cursor.getString(_cursorIndexOfCwoSpaceId);
            }
            final String _tmpParkingZoneId;
            if (_cursor.isNull(_cursorIndexOfParkingZoneId)) {
              _tmpParkingZoneId = null;
            } else {
              _tmpParkingZoneId = _cursor.getString(_cursorIndexOfParkingZoneId);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new HKPos(_tmpId,_tmpParkFacilityId,_tmpLatitude,_tmpLongitude,_tmpCwoSpaceId,_tmpParkingZoneId,_tmpVehicleType,_tmpStatus);
            _result.add(_item);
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
   * Returns every hk_districts row as an HKZone in cursor order. An empty table gives an empty
   * list.
   */
  @Override
  public Object getAllDistricts(final Continuation<? super List<HKZone>> $completion) {
    final String _sql = "SELECT * FROM hk_districts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HKZone>>() {
      @Override
      @NonNull
      public List<HKZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfZoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneNumber");
          final int _cursorIndexOfParkZoneCenterLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkZoneCenterLatitude");
          final int _cursorIndexOfParkZoneCenterLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parkZoneCenterLongitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
          // Sized to the row count before the loop fills it with one HKZone per row.
          final List<HKZone> _result = new ArrayList<HKZone>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HKZone _item;
            final String _tmpZoneNumber;
            if (_cursor.isNull(_cursorIndexOfZoneNumber)) {
              _tmpZoneNumber = null;
            } else {
              _tmpZoneNumber = _cursor.getString(_cursorIndexOfZoneNumber);
            }
            final double _tmpParkZoneCenterLatitude;
            _tmpParkZoneCenterLatitude = _cursor.getDouble(_cursorIndexOfParkZoneCenterLatitude);
            final double _tmpParkZoneCenterLongitude;
            _tmpParkZoneCenterLongitude = _cursor.getDouble(_cursorIndexOfParkZoneCenterLongitude);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpChineseName;
            if (_cursor.isNull(_cursorIndexOfChineseName)) {
              _tmpChineseName = null;
            } else {
              _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
            }
            _item = new HKZone(_tmpZoneNumber,_tmpParkZoneCenterLatitude,_tmpParkZoneCenterLongitude,_tmpName,_tmpChineseName);
            _result.add(_item);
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
   * Reports that the DAO needs no type converters. Collections.emptyList returns an immutable
   * list, so callers cannot add to it.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
