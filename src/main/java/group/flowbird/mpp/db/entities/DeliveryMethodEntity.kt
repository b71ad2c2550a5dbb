package group.flowbird.mpp.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A delivery method offered for cards and permits, kept as the back end's JSON.
 */
@Entity(tableName = "delivery_methods")
data class DeliveryMethodEntity(
    @PrimaryKey val id: String,
    val json: String
)
