/*
 * Decides which extra security step a card payment needs: none, AVS, a CVV update or 3-D Secure.
 * Only payment methods whose psp is "ogone" or "simplepay" are checked. Their card type is matched
 * against the accepted card types, and that entry's security type and occurrence decide the
 * result. The repository is injected when the object is built and is read only to learn whether
 * the selected method is already stored.
 */
package group.flowbird.mpp.utils

import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.enumeration.PaymentSecurityRequirement
import group.flowbird.mpp.model.customer.CardPayment
import group.flowbird.mpp.model.models.PaymentMethodModel

import java.util.Locale

import javax.inject.Inject

class ThreeDSecureChecker(val userSelectedPaymentModel: PaymentMethodModel,
                          val typesAccepted: List<CardPayment>) {

    @Inject
    lateinit var repository: FlowbirdRepository

    init {
        // Because of structure of the app, we have to inject dependency manually.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    val securityRequirement: PaymentSecurityRequirement
        get() {
            return if (userSelectedPaymentModel.data.psp == "ogone" ||
                userSelectedPaymentModel.data.psp == "simplepay") {
                // The first accepted type whose cardName equals the selected cardType is used;
                // when none matches, the result below is NONE.
                val typeAccepted = typesAccepted.firstOrNull { it.cardName == userSelectedPaymentModel.data.cardType }
                resolveSecurityRequirement(repository, typeAccepted, userSelectedPaymentModel)
            } else {
                PaymentSecurityRequirement.CVV_UPDATE
                BkLog.i(TAG, "No need to use 3Dsecure")
                PaymentSecurityRequirement.NONE
            }
        }

    companion object {
        val TAG: String? = ThreeDSecureChecker::class.java.canonicalName

        private fun resolveSecurityRequirement(repository: FlowbirdRepository, acceptedOrderCardType: CardPayment?,
                                               userSelectedPaymentModel: PaymentMethodModel): PaymentSecurityRequirement {
            // The security type is compared case-insensitively, and a missing card type or
            // security type gives NONE.
            return when (acceptedOrderCardType?.paymentSecurityType?.lowercase(Locale.US)) {
                "avs" -> PaymentSecurityRequirement.AVS
                "3dsecure" -> {
                    // Without a uid the method is not checked further and gets NONE.
                    if (userSelectedPaymentModel.uid == null) {
                        PaymentSecurityRequirement.NONE
                    } else {
                        if (isCvvUpdateRequired(acceptedOrderCardType, userSelectedPaymentModel, repository))
                            PaymentSecurityRequirement.CVV_UPDATE
                        else
                            PaymentSecurityRequirement.THREE_D_SECURE
                    }
                }
                else -> PaymentSecurityRequirement.NONE
            }
        }

        /**
         * Occurrence values are compared case-sensitively. "eachPayment" always requires the CVV,
         * and "firstPayment" requires it until the selected uid appears among the stored payment
         * methods. Any other value returns false, which leads to THREE_D_SECURE, e.g.
         * "firstPayment" with uid "a1" present in the stored list also gives false.
         */
        private fun isCvvUpdateRequired(acceptedOrderCardType: CardPayment, userSelectedPaymentMean: PaymentMethodModel, repository: FlowbirdRepository): Boolean {
            if (acceptedOrderCardType.paymentSecurityType?.lowercase(Locale.US) == "3dsecure") {
                if (acceptedOrderCardType.paymentSecurityOccurence == "eachPayment") {
                    BkLog.i(TAG, "CVV update for each payment")
                    return true
                }
                else if (acceptedOrderCardType.paymentSecurityOccurence == "firstPayment") {
                    // A null or empty stored list counts as not stored.
                    val userPaymentModels: List<PaymentMethodModel>? = repository.accountRepository.getPaymentMethods()
                    if (userPaymentModels.isNullOrEmpty()) {
                        BkLog.i(TAG, "paymentMethod doesn't stored. CVV update for first payment")
                        return true
                    }
                    else if (userPaymentModels.none { it.uid == userSelectedPaymentMean.uid }) {
                        BkLog.i(TAG, "paymentMethod doesn't stored. CVV update for first payment")
                        return true
                    }
                    else {
                        BkLog.i(TAG, "No need update CVC, paymentMethod is stored")
                        return false
                    }
                }
            }
            BkLog.i(TAG, "No need to use 3Dsecure")
            return false
        }
    }
}
