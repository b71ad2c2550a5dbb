package group.flowbird.mpp.fragments.save_payment_method

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.epurse.PatchReqModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.repository.country.CountryRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The uid of the payment account the back end has just updated; blank when nothing was updated. */
data class UpdatedPaymentMethodResult(val uid: String)

/**
 * Saves a payment method with the options the customer picked (default, business use, label) and
 * reloads the customer's payment methods; also fetches the country whose privacy notice is shown.
 */
class SavePaymentMethodViewModel @Inject constructor(
    private val flowbirdRepository: FlowbirdRepository,
    private val countryRepository: CountryRepository
) : ViewModel() {

    val mutableCallError = MutableLiveData<ParkeonApiError>()
    val callError: LiveData<ParkeonApiError> = mutableCallError

    private val _updatedPaymentMethodResult = MutableLiveData<UpdatedPaymentMethodResult>()
    val updatedPaymentMethodResult: LiveData<UpdatedPaymentMethodResult> = _updatedPaymentMethodResult

    private val _savedPaymentMethods = MutableLiveData<List<PaymentMethodModel>?>()
    val savedPaymentMethods: LiveData<List<PaymentMethodModel>?> = _savedPaymentMethods

    /** The user's country, whose personalDataPolicy is the privacy notice; null when unknown. */
    private val _privacyNotice = MutableLiveData<Country?>()
    val privacyNotice: LiveData<Country?> = _privacyNotice

    /** A payment method without uid is not an account yet: nothing is sent and the result is blank. */
    fun updatePaymentMethod(paymentMethod: PaymentMethodModel, isDefault: Boolean, useForBusiness: Boolean, label: String?) {
        val uid = paymentMethod.uid
        if (uid == null) {
            _updatedPaymentMethodResult.value = UpdatedPaymentMethodResult("")
            return
        }
        val patch = mutableListOf(
            PatchReqModel("replace", "/default", isDefault),
            PatchReqModel("replace", "/useForBusiness", useForBusiness)
        )
        label?.let { patch.add(PatchReqModel("replace", "/label", it)) }
        viewModelScope.launch {
            when (val result = BaseRepository.safeApiCall { Rest.api.updatePayment(uid, patch) }) {
                is HttpResult.Success -> _updatedPaymentMethodResult.value = UpdatedPaymentMethodResult(result.data?.uid ?: uid)
                is HttpResult.Error -> mutableCallError.value = result.parkeonApiError
            }
        }
    }

    /** Reloads the customer's payment methods into the repository and savedPaymentMethods. */
    fun getSavedPaymentMethods() {
        val customer = flowbirdRepository.accountRepository.currentCustomer ?: return
        viewModelScope.launch {
            when (val result = BaseRepository.safeApiCall { Rest.api.getPaymentMethodsSuspend(customer.uuid) }) {
                is HttpResult.Success -> {
                    flowbirdRepository.accountRepository.paymentMethods = result.data
                    _savedPaymentMethods.value = result.data
                }
                is HttpResult.Error -> mutableCallError.value = result.parkeonApiError
            }
        }
    }

    fun getPrivacyNoticePage() {
        viewModelScope.launch { _privacyNotice.value = countryRepository.getLocalizedUserCountry() }
    }
}
