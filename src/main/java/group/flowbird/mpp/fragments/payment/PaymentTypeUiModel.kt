package group.flowbird.mpp.fragments.payment

import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes
import group.flowbird.mpp.R
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.order.json.PaymentMethodInterface

/**
 * One row of the payment type list, drawn with layoutId. Two rows are the same row when they have
 * the same type and PSP id, so the list holds each of them once.
 */
sealed class PaymentTypeUiModel(val paymentType: PaymentMethodType, @LayoutRes val layoutId: Int) {
    abstract val defaultTitle: String?
    abstract val optionTitle: String?
    abstract val description: String?
    abstract val pspId: String?
    abstract val defaultPaymentMethod: PaymentMethodInterface?

    /** The payment account behind the row, once the user has one. */
    open var uid: String? = null

    var isSelected: Boolean = false

    final override fun equals(other: Any?): Boolean =
        other is PaymentTypeUiModel && other.paymentType == paymentType && other.pspId == pspId

    final override fun hashCode(): Int = 31 * paymentType.hashCode() + (pspId?.hashCode() ?: 0)
}

/** A bank card row, with the icons of the card types it accepts. */
class BankCardUi(
    val listOfAcceptedCards: List<Drawable>,
    override val defaultTitle: String?,
    override val optionTitle: String?,
    override val description: String?,
    override val defaultPaymentMethod: PaymentMethodInterface?,
    override val pspId: String?
) : PaymentTypeUiModel(PaymentMethodType.BANK_CARD, R.layout.bank_card_type_item)

/** A Smooth (invoice) row: the account is made from the social security number typed in it. */
class SmoothPaymentUi(
    override val defaultTitle: String?,
    override val optionTitle: String?,
    override val description: String?,
    override val pspId: String?,
    override val defaultPaymentMethod: PaymentMethodInterface?,
    override var uid: String?
) : PaymentTypeUiModel(PaymentMethodType.SMOOTH_PAYMENT, R.layout.smooth_payment_type_item) {
    var socialSecurityNumber: String? = null
}

/** A row of any other type, whose account is made by the payment service itself. */
class ThirdPartyPaymentUi(
    paymentType: PaymentMethodType,
    override val defaultTitle: String?,
    override val optionTitle: String?,
    override val description: String?,
    override val pspId: String?,
    override val defaultPaymentMethod: PaymentMethodInterface?,
    override var uid: String?,
    @LayoutRes layoutId: Int = R.layout.third_party_type_item
) : PaymentTypeUiModel(paymentType, layoutId)
