/*
 * Keeps each account vehicle as a Room row keyed by its id, together with a sort order and a
 * favorite flag. Also converts a row back into the IdentifiedVehicle that the rest of the app
 * uses.
 */
package group.flowbird.mpp.model.pojo.vehicle

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vehicle of the account kept in the local database, in the order the customer sorted them.
 */
@Entity(tableName = "vehicles")
data class LocalVehicle(
    val order: Int?,
    @PrimaryKey val id: Int,
    val label: String?,
    val plate: String,
    val countryPlate: String?,
    val regionPlate: String?,
    val category: String?,
    val isDefault: Boolean,
    val isFavorite: Boolean,
    val isExternalTicketNotification: Boolean,
    val isFleetVehicle: Boolean?,
    val isLPREnabled: Boolean
)

/**
 * Copies each field that both types share and renames isDefault to default. The order and
 * isFavorite fields have no counterpart in IdentifiedVehicle and are dropped.
 */
fun LocalVehicle.toIdentifiedVehicle(): IdentifiedVehicle = IdentifiedVehicle(
    id = id,
    label = label,
    plate = plate,
    countryPlate = countryPlate,
    regionPlate = regionPlate,
    category = category,
    default = isDefault,
    isExternalTicketNotification = isExternalTicketNotification,
    isLPREnabled = isLPREnabled,
    isFleetVehicle = isFleetVehicle
)
