/*
 * Rewrites an hk_districts row from an HKZone for updateDistrict. Placeholders 1 to 5 set all
 * columns, and placeholder 6 picks the row by zoneNumber. OR REPLACE removes any other row whose
 * uniqueness constraint the new values would break.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class HKDao_Impl$ZoneUpdateAdapter extends EntityDeletionOrUpdateAdapter<HKZone> {
  public HKDao_Impl$ZoneUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "UPDATE OR REPLACE `hk_districts` SET `zoneNumber` = ?,`parkZoneCenterLatitude` = ?,`parkZoneCenterLongitude` = ?,`name` = ?,`chineseName` = ? WHERE `zoneNumber` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull HKZone entity) {
    if (entity.getZoneNumber() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getZoneNumber());
    }
    statement.bindDouble(2, entity.getParkZoneCenterLatitude());
    statement.bindDouble(3, entity.getParkZoneCenterLongitude());
    if (entity.getName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName());
    }
    if (entity.getChineseName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getChineseName());
    }
    // zoneNumber is bound again for the WHERE clause. Zone "12" gives SET zoneNumber = "12" …
    // WHERE zoneNumber = "12", so the key is unchanged. A null zoneNumber matches nothing and
    // updates nothing.
    if (entity.getZoneNumber() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getZoneNumber());
    }
  }
}
