package group.flowbird.mpp.model.pojo.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Body of an order created from a bookmark with another vehicle than the bookmark's.
 */
data class OrderVehicleObj(@SerializedName("vehicle") val vehicle: IdentifiedVehicle?)
