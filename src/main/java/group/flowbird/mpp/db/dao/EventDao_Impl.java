package group.flowbird.mpp.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Written by hand in the shape of Room's generated implementation of EventDao.
 */
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase database;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
  }
}
