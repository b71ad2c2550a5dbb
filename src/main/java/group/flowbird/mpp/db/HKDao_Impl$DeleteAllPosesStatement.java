/*
 * Supplies a reusable statement that deletes every row of hk_poses. HKDao_Impl.deleteAllPoses
 * acquires it, executes it within a transaction, and releases it afterwards.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class HKDao_Impl$DeleteAllPosesStatement extends SharedSQLiteStatement {
  public HKDao_Impl$DeleteAllPosesStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM hk_poses";
    return _query;
  }
}
