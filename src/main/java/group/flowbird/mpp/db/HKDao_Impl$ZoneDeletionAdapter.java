/*
 * Deletes one hk_districts row matched by zoneNumber; deleteDistrict uses it through handle().
 * Only the key field of the HKZone is read.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class HKDao_Impl$ZoneDeletionAdapter extends EntityDeletionOrUpdateAdapter<HKZone> {
  public HKDao_Impl$ZoneDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "DELETE FROM `hk_districts` WHERE `zoneNumber` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull HKZone entity) {
    // A null zoneNumber binds NULL, and zoneNumber = NULL never matches, so no row is removed and
    // no error is raised.
    if (entity.getZoneNumber() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getZoneNumber());
    }
  }
}
