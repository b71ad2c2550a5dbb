package group.flowbird.mpp.db

import androidx.room.Dao
import androidx.room.Query

/**
 * The user's reservations kept on the device.
 */
@Dao
interface ReservationDao {
    @Query("DELETE FROM reservations")
    suspend fun deleteAll()
}
