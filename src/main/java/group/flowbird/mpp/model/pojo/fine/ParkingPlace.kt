package group.flowbird.mpp.model.pojo.fine

import java.io.Serializable

/**
 * Where a fine was issued.
 */
data class ParkingPlace(val city: String, val statementAddress: String) : Serializable
