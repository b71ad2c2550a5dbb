/*
 * Picks a payment account from the list given at construction. getActualPaymentAccount keeps the
 * accounts whose uid matches a payment method with status "available", drops e-purse accounts
 * unless e-purse payment is allowed, and prefers a default account. getPaymentAccount finds an
 * account by uid alone, without these checks.
 */
package group.flowbird.mpp.payment

import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.PaymentMethodType

/**
 * Looks up payment accounts, keeping only those whose payment method is available
 */
class PaymentMeansProvider(private val paymentAccountList: List<PaymentMethodModel>) {

    /**
     * Returns null when paymentMethods is null, or when no account is left after the filtering.
     */
    fun getActualPaymentAccount(paymentMethods: List<PaymentMethod>?, isEPurseAvailable:Boolean = false): PaymentMethodModel? {
        paymentMethods?.let { paymentMethodsList ->
            val availables = mutableListOf<PaymentMethodModel>()
            val availablePaymentMethods = paymentMethodsList.filter { it.status == "available" }
            val uids = availablePaymentMethods.mapNotNull { it.uid }

            //we filter the e-purse from the payment methods list unless e-purse payment is available
            paymentAccountList.filter { uids.contains(it.uid) }.forEach { paymentAccount ->

                if (isEPurseAvailable || paymentAccount.data.psp != PaymentMethodType.EPURSE.toString()) {
                    availables.add(paymentAccount)
                }

            }
            // Order follows paymentAccountList: if two accounts are default, the first one wins,
            // and if none is default, the first match is used.
            return availables.firstOrNull { it.isDefault } ?: availables.firstOrNull()
        }
        return null
    }

    fun getPaymentAccount(uid: String): PaymentMethodModel?{
        paymentAccountList.forEach {
            if(it.uid == uid) return it
        }
        return null
    }
}
