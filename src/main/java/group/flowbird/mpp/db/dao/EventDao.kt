package group.flowbird.mpp.db.dao

import androidx.room.Dao

/**
 * The event reservations kept on the device; they outlive a logout.
 */
@Dao
interface EventDao
