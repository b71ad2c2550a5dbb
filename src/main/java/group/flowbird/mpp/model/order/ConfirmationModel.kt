package group.flowbird.mpp.model.order

import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import java.util.Currency

/**
 * What the confirmation screens show of an order, whatever kind of order it is.
 */
interface ConfirmationModel {
    val orderId: String
    var orderStatus: String
    val city: String
    val vehiclePlate: String
    val vehicleCategory: String?
    val currencyCode: String?
    val currency: Currency?
    val amount: String
    val totalAmount: String
    var note: String?
    var isSuggestTokenization: Boolean
    val parkFacility: String?
    var ticketMode: TicketMode
    val productType: ProductType
}
