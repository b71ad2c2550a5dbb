/*
 * Writes an HKPos into hk_poses for insertPos and insertAllPoses. It binds the entity's eight
 * fields to the eight placeholders in the column order of createQuery. Because of the REPLACE
 * conflict clause, a row that clashes on a uniqueness constraint is overwritten instead of making
 * the insert fail.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class HKDao_Impl$PosInsertionAdapter extends EntityInsertionAdapter<HKPos> {
  public HKDao_Impl$PosInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "INSERT OR REPLACE INTO `hk_poses` (`id`,`parkFacilityId`,`latitude`,`longitude`,`cwoSpaceId`,`parkingZoneId`,`vehicleType`,`status`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull HKPos entity) {
    // Placeholder numbers must stay in step with the column list in createQuery. Nullable text
    // fields bind an explicit NULL, while parkFacilityId, latitude and longitude at positions 2 to
    // 4 are bound without a null check.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    statement.bindLong(2, entity.getParkFacilityId());
    statement.bindDouble(3, entity.getLatitude());
    statement.bindDouble(4, entity.getLongitude());
    if (entity.getCwoSpaceId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCwoSpaceId());
    }
    if (entity.getParkingZoneId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getParkingZoneId());
    }
    if (entity.getVehicleType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getVehicleType());
    }
    if (entity.getStatus() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getStatus());
    }
  }
}
