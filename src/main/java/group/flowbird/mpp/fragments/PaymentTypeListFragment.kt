/*
 * Configures the shared payment-type list. Only bank card and Samsung Pay rows get custom layouts,
 * no titles or set-up label are shown, and methods keep manual ordering.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.payment.BasePaymentTypeListFragment
import group.flowbird.mpp.model.models.PaymentMethodType

class PaymentTypeListFragment constructor(override val trackScreenNameResId: Int? = null) :
    BasePaymentTypeListFragment() {
    override fun getPaymentTitle(paymentType: PaymentMethodType): String? = null
    override fun getCustomLayoutId(paymentType: PaymentMethodType): Int? {
        // Null means the type has no custom layout here.
        return when (paymentType) {
            PaymentMethodType.BANK_CARD -> R.layout.item_payment_bank_card
            PaymentMethodType.SAMSUNG_PAY -> R.layout.item_payment_samsung_pay
            else -> null
        }
    }

    /**
     * The pixel dimension is truncated to Int, so 16.7 becomes 16.
     */
    override fun getMarginForBankingCard(): Int = resources.getDimension(R.dimen.margin_base).toInt()
    override fun isSetUpLabelAvailable(): Boolean = false
    override fun isManualOrderingOfPaymentMethods(): Boolean = true
}
