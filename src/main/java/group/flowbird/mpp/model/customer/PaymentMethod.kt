package group.flowbird.mpp.model.customer

import group.flowbird.mpp.model.models.PaymentMethodsTopUp
import group.flowbird.mpp.model.order.json.PaymentMethodInterface
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A payment method as an account or an order lists it: its class ("bankCard", "ePurse", ...),
 * the PSP that runs it, its state ("available", "missing_token", ...) and the card types it
 * accepts. The payment type list shows it under its class, with no texts of its own.
 */
@Parcelize
data class PaymentMethod @JvmOverloads constructor(
    val className: String?,
    override val psp: String?,
    val id: String?,
    override var status: String?,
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
) : Serializable, PaymentMethodInterface {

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
    override val uid: String?
        get() = uuid

    override val type: String? get() = className
    override val method: String? get() = paymentType
    override val pspId: String? get() = id
    override val merchantId: String? get() = null
    override val defaultTitle: String? get() = null
    override val optionalTitle: String? get() = null
    override val description: String? get() = null
    override val cardTypeAccepted: List<CardPayment> get() = cardTypes.orEmpty()
    override val paymentMethods: List<PaymentMethodInterface>? get() = null
}
