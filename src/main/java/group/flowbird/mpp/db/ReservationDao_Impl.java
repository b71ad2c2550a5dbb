/*
 * Empties the reservations table on the device through Room. The suspending deleteAll hands a
 * callable to Room's coroutine executor, which runs one precompiled DELETE inside a transaction
 * and returns Unit when done.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the shape of Room's generated implementation of ReservationDao.
 */
public final class ReservationDao_Impl implements ReservationDao {
  private final RoomDatabase database;

  /**
   * Built once in the constructor and shared by every call; each acquire must be paired with a
   * release so the statement can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public ReservationDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM reservations";
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back even when the delete or the commit throws. Without
        // setTransactionSuccessful, endTransaction rolls the delete back.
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
