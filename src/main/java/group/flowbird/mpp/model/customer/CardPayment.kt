package group.flowbird.mpp.model.customer

import java.io.Serializable

/**
 * A card type that a payment method accepts, with the security check its payments need:
 * paymentSecurityType ("3DSecure", "avs") and how often ("eachPayment", "firstPayment").
 */
data class CardPayment(
    var cardName: String?,
    var paymentSecurityOccurence: String?,
    var paymentSecurityType: String?
) : Serializable
