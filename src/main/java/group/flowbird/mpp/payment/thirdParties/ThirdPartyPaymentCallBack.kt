package group.flowbird.mpp.payment.thirdParties

import androidx.annotation.StringRes
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError

/** What a payment app (WeChat Pay, ...) reports back to the screen that started the payment. */
interface ThirdPartyPaymentCallBack {
    /** The payment app has been left; the order's payment is being checked with the back end. */
    fun startEnqueryRequest()

    fun onSuccess(order: OrderConfirmationJson)

    fun onError(error: ParkeonApiError)

    fun onError(@StringRes messageId: Int)
}
