package group.flowbird.mpp.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A payment account of a user, kept as the back end's JSON.
 */
@Entity(tableName = "payment_methods")
data class PaymentMethodEntity(
    @PrimaryKey val uid: String,
    val login: String,
    val json: String
)
