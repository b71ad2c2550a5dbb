package group.flowbird.mpp.payment.thirdParties

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Base of the payments made in another app: the order the repository holds for confirmation, the
 * customer paying it, and weak references to the screen that started the payment and to its
 * callback, so that a payment app left open keeps neither alive.
 */
abstract class BasePaymentPlatform(
    activity: AbstractActivity,
    thirdPartyPaymentCallBack: ThirdPartyPaymentCallBack
) : ThirdPartyPaymentPlatforms {

    val activityRef: Reference<Activity> = WeakReference(activity)

    var callBackRef: Reference<ThirdPartyPaymentCallBack> = WeakReference(thirdPartyPaymentCallBack)
        private set

    val flowbirdRepository: FlowbirdRepository = activity.flowbirdRepository

    /** The order being paid; the payment is only started for an order under confirmation. */
    val orderConfirmation: OrderConfirmationJson
        get() = flowbirdRepository.accountRepository.orderConfirmation as OrderConfirmationJson

    /** The customer paying; a payment is only started for a signed-in customer. */
    val currentCustomer: CustomerModel
        get() = requireNotNull(flowbirdRepository.accountRepository.currentCustomer)

    override val messageIdIfAppNotInstalled: Int? = R.string.feature_app_not_installed

    /** Reads the answer of a payment app that answers through an activity result. */
    abstract suspend fun parseResult(resultCode: Int, data: Intent?)

    /** Starts the payment; payFlag asks the back end to confirm the order even if it warned. */
    abstract suspend fun pay(payFlag: Boolean)

    override fun pay(thirdPartyPaymentCallBack: ThirdPartyPaymentCallBack, force: Boolean, lifecycleOwner: LifecycleOwner) {
        callBackRef = WeakReference(thirdPartyPaymentCallBack)
        lifecycleOwner.lifecycleScope.launch { pay(force) }
    }
}
