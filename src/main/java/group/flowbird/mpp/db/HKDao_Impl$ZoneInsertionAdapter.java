/*
 * Writes an HKZone into hk_districts for insertDistrict and insertAllDistricts, filling the five
 * placeholders in the column order of createQuery. With REPLACE, a row that clashes on a
 * uniqueness constraint is overwritten instead of failing.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class HKDao_Impl$ZoneInsertionAdapter extends EntityInsertionAdapter<HKZone> {
  public HKDao_Impl$ZoneInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "INSERT OR REPLACE INTO `hk_districts` (`zoneNumber`,`parkZoneCenterLatitude`,`parkZoneCenterLongitude`,`name`,`chineseName`) VALUES (?,?,?,?,?)";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull HKZone entity) {
    // Text fields bind NULL when absent. The two centre coordinates at positions 2 and 3 are bound
    // without a null check.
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
  }
}
