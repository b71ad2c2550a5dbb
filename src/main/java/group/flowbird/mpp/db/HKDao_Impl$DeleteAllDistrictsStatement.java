/*
 * Supplies a reusable statement that empties the hk_districts table. HKDao_Impl.deleteAllDistricts
 * acquires it, runs it inside a transaction, and then releases it.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class HKDao_Impl$DeleteAllDistrictsStatement extends SharedSQLiteStatement {
  public HKDao_Impl$DeleteAllDistrictsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM hk_districts";
    return _query;
  }
}
