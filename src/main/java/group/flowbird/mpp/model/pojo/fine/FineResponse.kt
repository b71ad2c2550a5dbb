package group.flowbird.mpp.model.pojo.fine

import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle
import java.io.Serializable

/**
 * A fine (FPS) to pay, as the fine search returns it: the statement, the amounts and the payment
 * methods it can be paid with. Dates are as the back end writes them, in the fine's timezone.
 */
data class FineResponse(
    val fineLegalId: String,
    val fineId: String,
    val city: String,
    val timezone: String,
    val timestamp: String,
    val statementStreetAddress: String,
    val statementDateTime: String,
    val validityDateTime: String,
    val reducedDateTime: String?,
    val fineAmount: String,
    val fineDiscountAmount: String,
    val fineAlreadyPaidAmount: String,
    val totalAmount: String,
    val currency: String,
    val vehicle: OrderVehicle,
    val paymentMethods: List<PaymentMethod>,
    val isSuggestTokenization: Boolean,
    val parkFacility: String?
) : Serializable
