package group.flowbird.mpp.model.pojo.fine

import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle
import java.io.Serializable

/**
 * A paid fine: the fine, the vehicle and place, and the card transaction that paid it.
 */
data class FineOrderDetails(
    val orderId: String,
    val fineLegalId: String,
    val vehicle: OrderVehicle,
    val parkingPlace: ParkingPlace,
    val maskedPanNumber: String,
    val cardType: String,
    val uid: String,
    val fineAmount: String,
    val totalAmount: String,
    val timezone: String,
    val paymentDate: String,
    val currency: String,
    val note: String?
) : Serializable
