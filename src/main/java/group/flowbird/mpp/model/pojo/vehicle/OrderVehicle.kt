package group.flowbird.mpp.model.pojo.vehicle

import java.io.Serializable

/**
 * The vehicle named by an order or a fine.
 */
data class OrderVehicle(val plate: String, val category: String?) : Serializable
