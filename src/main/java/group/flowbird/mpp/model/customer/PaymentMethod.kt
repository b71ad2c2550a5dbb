package group.flowbird.mpp.model.customer

import group.flowbird.mpp.model.models.PaymentMethodsTopUp
import java.io.Serializable

/**
 * A payment method as an account or an order lists it: its class ("bankCard", "ePurse", ...),
 * the PSP that runs it, its state ("available", "missing_token", ...) and the card types it
 * accepts.
 */
data class PaymentMethod @JvmOverloads constructor(
    val className: String?,
    val psp: String?,
    val id: String?,
    var status: String?,
    val cardTypes: List<CardPayment>? = null,
    val paymentTokens: String? = null,
    val uuid: String? = null,
    val balance: Double? = null,
    val expiration: String? = null,
    val cardType: String? = null,
    val maskedPanNumber: String? = null,
    val accountType: String? = null,
    val isDefaultAccount: Boolean = false,
    val paymentType: String? = null
) : Serializable {

    /**
     * A method offered to top up the e-purse.
     */
    constructor(topUp: PaymentMethodsTopUp) : this(
        className = topUp.cls, psp = topUp.psp, id = topUp.id, status = topUp.status, uuid = topUp.uid,
        cardType = topUp.cardType, maskedPanNumber = topUp.maskedPANNumber, isDefaultAccount = topUp.isDefault
    )

    val isDefault: Boolean
        get() = isDefaultAccount

    /**
     * The uid of the payment account behind this method.
     */
    val uid: String?
        get() = uuid
}
