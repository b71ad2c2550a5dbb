/*
 * Room contract for cached countries: insert replaces any row with the same code, getByCode
 * returns null when nothing matches, and deleteAll empties the table.
 */
package group.flowbird.mpp.db.country.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import group.flowbird.mpp.db.country.entity.CountryLocal

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(country: CountryLocal)

    @Query("SELECT * FROM countries WHERE code = :code")
    suspend fun getByCode(code: String): CountryLocal?

    @Query("DELETE FROM countries")
    suspend fun deleteAll()
}
