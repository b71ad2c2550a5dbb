package group.flowbird.mpp.db.country.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A country as the back end described it (JSON), by its ISO code, with when it was fetched.
 */
@Entity(tableName = "countries")
data class CountryLocal(
    @PrimaryKey val code: String,
    val json: String,
    val updated: Long
)
