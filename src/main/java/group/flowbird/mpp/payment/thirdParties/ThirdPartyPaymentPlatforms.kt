/*
 * Describes an external payment app: its package, an install-check flag, an optional not-installed
 * message id, and a pay call.
 */
package group.flowbird.mpp.payment.thirdParties

import androidx.lifecycle.LifecycleOwner

interface ThirdPartyPaymentPlatforms {
    val packageName: String
    val checkIfAppInstalled: Boolean
    val messageIdIfAppNotInstalled: Int?

    fun pay(thirdPartyPaymentCallBack: ThirdPartyPaymentCallBack, force: Boolean, lifecycleOwner: LifecycleOwner)
}
