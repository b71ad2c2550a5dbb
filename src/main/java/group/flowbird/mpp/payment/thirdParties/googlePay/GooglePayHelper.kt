// Stand-in for the Google Pay client (play-services-wallet), which is not served here: this
// device never has Google Pay, so every readiness check answers "not ready".
package group.flowbird.mpp.payment.thirdParties.googlePay

import android.app.Activity
import group.flowbird.mpp.model.order.json.PaymentMethodInterface

object GooglePayHelper {

    /** Tells onResult whether Google Pay can pay with the method on this device. */
    fun checkIsReadyToPayTask(activity: Activity, paymentMethod: PaymentMethodInterface, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
