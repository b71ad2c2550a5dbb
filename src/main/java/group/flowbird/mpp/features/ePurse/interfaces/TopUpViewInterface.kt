/*
 * Declares the callbacks a top-up view implements: starting a top-up for a partner ID, showing an
 * order's details, adding or choosing a payment method with tokenization flags, and finishing with
 * an optional balance.
 */
package group.flowbird.mpp.features.ePurse.interfaces

import group.flowbird.mpp.enumeration.OriginScreen
import group.flowbird.mpp.model.customer.PaymentMethod

interface TopUpViewInterface {

    fun topUpWithPatnerId(originScreen: OriginScreen, partnerId: Int)

    fun showOperationDetails(orderId: String, originScreen: OriginScreen)

    fun onAddPaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean = false)

    fun onChoosePaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean = false)

    fun onTopUpComplete(transientBalance: Double?)

}
