/*
 * Rewrites an existing hk_poses row from an HKPos for updatePos. Placeholders 1 to 8 set every
 * column, and placeholder 9 selects the row by id. With OR REPLACE, if the new values clash with
 * another row's uniqueness constraint, that other row is deleted so the update can proceed.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class HKDao_Impl$PosUpdateAdapter extends EntityDeletionOrUpdateAdapter<HKPos> {
  public HKDao_Impl$PosUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "UPDATE OR REPLACE `hk_poses` SET `id` = ?,`parkFacilityId` = ?,`latitude` = ?,`longitude` = ?,`cwoSpaceId` = ?,`parkingZoneId` = ?,`vehicleType` = ?,`status` = ? WHERE `id` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull HKPos entity) {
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
    // The id is bound a second time, for the WHERE clause. For id "A" the statement sets id to "A"
    // where id = "A", so the key is kept. A null id matches no row, so nothing is updated.
    if (entity.getId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getId());
    }
  }
}
