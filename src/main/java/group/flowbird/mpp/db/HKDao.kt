/*
 * Room DAO over the two HK tables, with parallel read, insert, update and delete calls for
 * districts and for POS rows. Every call is a suspend function, so Room runs the query off the
 * caller's thread.
 */
package group.flowbird.mpp.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Data Access Object for the hk tables.
 */
@Dao
interface HKDao {

    //DISTRICTS
    @Query("SELECT * FROM ${HKDB.DISTRICT_ENTITIES}")
    suspend fun getAllDistricts(): List<HKZone>

    /**
     * LIKE ignores case for ASCII letters and treats % and _ in the argument as wildcards. If
     * several rows match, only the first is returned.
     */
    @Query("SELECT * FROM ${HKDB.DISTRICT_ENTITIES} WHERE zoneNumber LIKE :zoneNumber")
    suspend fun getDistrict(zoneNumber: String): HKZone?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDistricts(zone: List<HKZone>)

    /**
     * REPLACE removes any row with the same primary key and then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDistrict(zone: HKZone)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDistrict(zone: HKZone)

    @Delete
    suspend fun deleteDistrict(zone: HKZone)

    @Query("DELETE FROM ${HKDB.DISTRICT_ENTITIES}")
    suspend fun deleteAllDistricts()

    //POSES
    @Query("SELECT * FROM ${HKDB.POS_ENTITIES}")
    suspend fun getAllPoses(): List<HKPos>

    @Query("SELECT * FROM ${HKDB.POS_ENTITIES} WHERE id LIKE :id")
    suspend fun getPos(id: String): HKPos?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPoses(pos: List<HKPos>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPos(pos: HKPos)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePos(pos: HKPos)

    @Delete
    suspend fun deletePos(pos: HKPos)

    /**
     * Matches on cwoSpaceId, the space id column, not on the primary key id.
     */
    @Query("DELETE FROM ${HKDB.POS_ENTITIES} WHERE cwoSpaceId =:id")
    suspend fun deletePosById(id: String)

    @Query("DELETE FROM ${HKDB.POS_ENTITIES}")
    suspend fun deleteAllPoses()

}
