package group.flowbird.mpp.model.card

import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.pojo.payment.PaymentServiceProvider

/**
 * Builds the provider of the PSP a card is to be registered with, for the form shown in activity.
 * Every PSP's form is followed the same way.
 */
object PaymentProviderFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(activity: AbstractActivity, paymentServiceProvider: PaymentServiceProvider): PaymentProvider =
        PaymentProvider(paymentServiceProvider)
}
