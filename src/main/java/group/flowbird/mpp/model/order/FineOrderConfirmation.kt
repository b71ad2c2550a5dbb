/*
 * Holds the confirmation details of a fine payment order as a ConfirmationModel, with the product
 * type fixed to FINE and a ticket mode that never changes.
 */
package group.flowbird.mpp.model.order

import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import java.util.Currency

data class FineOrderConfirmation(
    override val orderId: String,
    override var orderStatus: String,
    override val city: String,
    val fpsNumber: String,
    override val vehiclePlate: String,
    override val currencyCode: String?,
    private val fineAmount: String,
    override val totalAmount: String,
    override val vehicleCategory: String?,
    override var note: String? = null,
    override var isSuggestTokenization: Boolean = true,
    override var parkFacility: String? = null
) : ConfirmationModel {

    // A fine order is always created; assigned modes are ignored.
    override var ticketMode: TicketMode
        get() = TicketMode.CREATE
        set(value) {}

    /**
     * Exposes the private fineAmount, which is kept separate from totalAmount.
     */
    override val amount: String
        get() = fineAmount

    /**
     * Built again on each read from the ISO 4217 code; null when there is no code, and
     * Currency.getInstance throws IllegalArgumentException for an unknown one.
     */
    override val currency: Currency?
        get() = currencyCode?.let { Currency.getInstance(currencyCode) }

    override val productType: ProductType
        get() = ProductType.FINE

}
