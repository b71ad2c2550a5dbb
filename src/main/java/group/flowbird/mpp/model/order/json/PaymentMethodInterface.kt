package group.flowbird.mpp.model.order.json

import android.os.Parcelable
import group.flowbird.mpp.model.customer.CardPayment

/**
 * A payment method an order accepts, with the texts the payment list shows for it. A wallet
 * (paymentMethods not empty) offers several methods of its own. It is Parcelable, so a list of
 * them can be handed to the payment type list in its arguments.
 */
interface PaymentMethodInterface : Parcelable {
    val type: String?
    val method: String?
    val status: String?
    val psp: String?
    val pspId: String?
    val uid: String?
    val merchantId: String?
    val defaultTitle: String?
    val optionalTitle: String?
    val description: String?
    val cardTypeAccepted: List<CardPayment>
    val paymentMethods: List<PaymentMethodInterface>?
}
