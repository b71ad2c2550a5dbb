// Stand-in for the Samsung Pay SDK, which is not served here: this device never has Samsung Pay,
// so its status check never reports it ready.
package group.flowbird.mpp.payment.thirdParties.samsungPay

import android.app.Activity
import group.flowbird.mpp.model.order.json.PaymentMethodInterface

object SamsungPayHelper {

    fun getSamsungPayClient(activity: Activity, merchantId: String): SamsungPayClient = SamsungPayClient(merchantId)

    /** The Samsung Pay service of one merchant. */
    class SamsungPayClient(val merchantId: String) {

        /** Calls onReady with the Samsung Pay method once the service is ready: never here. */
        fun getSamsungPayStatus(onReady: (PaymentMethodInterface) -> Unit) = Unit
    }
}
