package group.flowbird.mpp.db.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the shape of Room's generated implementation of VehicleDao.
 */
public final class VehicleDao_Impl implements VehicleDao {
  private final RoomDatabase database;

  private final SharedSQLiteStatement deleteAllStatement;

  public VehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM vehicles";
      }
    };
  }

  /**
   * Each DataSource made by the factory pages the query with LocalVehicleDataSource and is
   * invalidated when the vehicles table changes.
   */
  @Override
  public DataSource.Factory<Integer, LocalVehicle> getAllPaged() {
    final String _sql = "SELECT * FROM vehicles ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, LocalVehicle>() {
      @Override
      @NonNull
      public LocalVehicleDataSource create() {
        return new LocalVehicleDataSource(database, _statement, "vehicles");
      }
    };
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
