package group.flowbird.mpp.model.order

import java.io.Serializable

/**
 * The payment transaction of an order: the card (masked PAN and type), the payment method and
 * system, and the amount taken.
 */
class Transaction : Serializable {
    var maskedPAN: String? = null
    var cardType: String? = null
    var paymentMethod: String? = null
    var paymentSystem: String? = null
    var amount: String? = null
}
