/*
 * Stores the user's vehicles on the device through Room and serves them to the paging library. The
 * constructor builds three reusable writers on the database: a DELETE, an INSERT OR REPLACE
 * adapter that maps each LocalVehicle field to a column, and an UPDATE that moves the favourite
 * flag. deleteAll, insertAll and setFavorite suspend and run their writer in its own transaction.
 * getAllPaged returns a factory for paged reads ordered by the order column.
 */
package group.flowbird.mpp.db.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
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

  private final EntityInsertionAdapter<LocalVehicle> insertionAdapter;

  private final SharedSQLiteStatement setFavoriteStatement;

  public VehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM vehicles";
      }
    };
    this.insertionAdapter = new EntityInsertionAdapter<LocalVehicle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The twelve columns here and the bind indices 1 to 12 below must stay in the same order.
        // The order column is back-quoted because it is an SQL keyword, and OR REPLACE lets a
        // re-sent vehicle overwrite its stored row.
        return "INSERT OR REPLACE INTO `vehicles` (`order`,`id`,`label`,`plate`,`countryPlate`,`regionPlate`,`category`,`isDefault`,`isFavorite`,`isExternalTicketNotification`,`isFleetVehicle`,`isLPREnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalVehicle value) {
        // Nullable values are bound as SQL NULL: order here, the text fields through bindText, and
        // isFleetVehicle, which keeps three states (NULL, 0 or 1). The other flags are always 0 or
        // 1.
        if (value.getOrder() == null) stmt.bindNull(1); else stmt.bindLong(1, value.getOrder());
        stmt.bindLong(2, value.getId());
        bindText(stmt, 3, value.getLabel());
        bindText(stmt, 4, value.getPlate());
        bindText(stmt, 5, value.getCountryPlate());
        bindText(stmt, 6, value.getRegionPlate());
        bindText(stmt, 7, value.getCategory());
        stmt.bindLong(8, value.isDefault() ? 1 : 0);
        stmt.bindLong(9, value.isFavorite() ? 1 : 0);
        stmt.bindLong(10, value.isExternalTicketNotification() ? 1 : 0);
        if (value.isFleetVehicle() == null) stmt.bindNull(11); else stmt.bindLong(11, value.isFleetVehicle() ? 1 : 0);
        stmt.bindLong(12, value.isLPREnabled() ? 1 : 0);
      }
    };
    this.setFavoriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // (id = ?) evaluates to 1 only on the matching row and to 0 on every other. setFavorite(7)
        // sets isFavorite to 1 on row 7 and clears the rest, and an id with no row clears every
        // favourite.
        return "UPDATE vehicles SET isFavorite = (id = ?)";
      }
    };
  }

  /**
   * Each DataSource made by the factory pages the query with LocalVehicleDataSource and is
   * invalidated when the vehicles table changes.
   */
  @Override
  public DataSource.Factory<Integer, LocalVehicle> getAllPaged() {
    // SQLite sorts NULL before any number in ascending order, so vehicles with no order come
    // first.
    final String _sql = "SELECT * FROM vehicles ORDER BY `order`";
    // The query takes no arguments, so nothing is bound. The one statement acquired here is passed
    // to every DataSource the factory creates.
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

  @Override
  public Object insertAll(final List<LocalVehicle> vehicles, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All vehicles go in one transaction: an exception on any of them rolls back the whole
          // list, and an empty list commits without change.
          insertionAdapter.insert(vehicles);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setFavorite(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = setFavoriteStatement.acquire();
        _stmt.bindLong(1, id);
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
          setFavoriteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) stmt.bindNull(index); else stmt.bindString(index, value);
  }
}
