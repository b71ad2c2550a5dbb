/*
 * Supplies a reusable one-parameter statement that deletes the hk_poses rows whose cwoSpaceId
 * equals the bound value. deletePosById binds its argument to placeholder 1 before running it.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class HKDao_Impl$DeletePosByCwoSpaceIdStatement extends SharedSQLiteStatement {
  public HKDao_Impl$DeletePosByCwoSpaceIdStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM hk_poses WHERE cwoSpaceId =?";
    return _query;
  }
}
