/*
 * Room contract for cached park facilities: insertAll overwrites rows with the same id, and getAll
 * returns every stored row, or an empty list when there are none.
 */
package group.flowbird.mpp.db.parkFacility.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import group.flowbird.mpp.db.parkFacility.entity.ParkFacilityLocal

@Dao
interface ParkFacilityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(parkFacilities: List<ParkFacilityLocal>)

    @Query("SELECT * FROM park_facilities")
    suspend fun getAll(): List<ParkFacilityLocal>
}
