/*
 * Deletes one hk_poses row matched by the entity's id; deletePos uses it through handle(). Only
 * the id field of the HKPos is read.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class HKDao_Impl$PosDeletionAdapter extends EntityDeletionOrUpdateAdapter<HKPos> {
  public HKDao_Impl$PosDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "DELETE FROM `hk_poses` WHERE `id` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull HKPos entity) {
    // A null id binds NULL, and id = NULL is never true in SQL, so the delete removes nothing.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
  }
}
