package group.flowbird.mpp.utils

import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Country settings that move customers to newer flows (post payment, verifications).
 */
object MigrationUtils {

    private fun CustomerModel.country(): Country? =
        countryData ?: TrademarkSingleton.getDeploymentCountry(favouriteCountryCode)

    /** When the customer's country asks for the phone to be verified, e.g. "afterRegistration". */
    @JvmStatic
    fun getPhoneVerificationTrigger(customer: CustomerModel): String? = customer.country()?.phoneVerificationTrigger

    @JvmStatic
    fun isEmailVerificationActive(customer: CustomerModel): Boolean = customer.country()?.emailVerificationActive == true

    /** True when the favourite country bills parking after the session (post payment). */
    @JvmStatic
    fun isPostPaymentCountry(uiParams: UiParams, flowbirdRepository: FlowbirdRepository): Boolean {
        val countryCode = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
        return TrademarkSingleton.getDeploymentCountry(countryCode)?.postPaymentActive == true
    }
}
