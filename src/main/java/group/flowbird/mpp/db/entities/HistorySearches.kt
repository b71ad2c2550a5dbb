package group.flowbird.mpp.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search the user made (its text), kept to be offered again.
 */
@Entity(tableName = "history_searches")
data class HistorySearches(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
    val timestamp: Long
)
