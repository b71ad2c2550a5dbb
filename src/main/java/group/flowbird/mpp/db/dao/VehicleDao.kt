package group.flowbird.mpp.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle

@Dao
interface VehicleDao {
    /** The user's vehicles in their order, page by page. */
    @Query("SELECT * FROM vehicles ORDER BY `order`")
    fun getAllPaged(): DataSource.Factory<Int, LocalVehicle>

    @Query("DELETE FROM vehicles")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vehicles: List<LocalVehicle>)

    /** The picked vehicle becomes the only favourite one. */
    @Query("UPDATE vehicles SET isFavorite = (id = :id)")
    suspend fun setFavorite(id: Int)
}
