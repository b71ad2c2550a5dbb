package group.flowbird.mpp.payment.thirdParties.swish

import android.content.Context

/**
 * Payment with the Swish app. The Swish app opens the app again on its callback address when the
 * user leaves it; the screen that started the payment then asks the back end for the result.
 */
class SwishPaymentPlatform {
    companion object {
        /** The address the Swish app calls back: one for the e-purse top up, one for orders. */
        fun getSwishCallbackUrl(context: Context, isEPurse: Boolean): String =
            "${context.packageName}://swish/" + if (isEPurse) "epurse" else "order"
    }
}
