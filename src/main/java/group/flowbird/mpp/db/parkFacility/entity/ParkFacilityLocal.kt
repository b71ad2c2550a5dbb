package group.flowbird.mpp.db.parkFacility.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A park facility as the back end described it (JSON), by its id.
 */
@Entity(tableName = "park_facilities")
data class ParkFacilityLocal(
    @PrimaryKey val id: String,
    val json: String
)
