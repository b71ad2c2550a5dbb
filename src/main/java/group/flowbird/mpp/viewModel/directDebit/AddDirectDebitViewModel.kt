/*
 * Drives the add-direct-debit screen through separate calls that the screen makes in turn.
 * getCountry reads the user's localized country from CountryRepository. The other three send a
 * back-end request through the private request helper. On success it posts the body, possibly
 * null, to that step's LiveData; on failure it posts the API error to errorMessage. getLegalEntity
 * and getPSPReference both use the current customer's favourite country code, which is read again
 * on every call.
 */
package group.flowbird.mpp.viewModel.directDebit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.directDebit.IBanRedirect
import group.flowbird.mpp.model.directDebit.LegalEntity
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.model.pojo.payment.PaymentServiceProvider
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.repository.country.CountryRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch
import retrofit2.Response
import javax.inject.Inject

/**
 * The steps of adding a direct debit: the user's country and its legal entity (the company that
 * collects the debits, known by the country code), the payment provider of the entity's PSP
 * reference, then the IBAN validation that answers with the bank's page.
 */
class AddDirectDebitViewModel @Inject constructor(
    private val flowbirdRepository: FlowbirdRepository,
    private val countryRepository: CountryRepository
) : ViewModel() {

    private val _countryLiveData = MutableLiveData<Country?>()
    val countryLiveData: LiveData<Country?> = _countryLiveData

    private val _legalEntityLiveData = MutableLiveData<LegalEntity?>()
    val legalEntityLiveData: LiveData<LegalEntity?> = _legalEntityLiveData

    private val _paymentProviderLiveData = MutableLiveData<PaymentServiceProvider?>()
    val paymentProviderLiveData: LiveData<PaymentServiceProvider?> = _paymentProviderLiveData

    private val _iBanValidationLiveData = MutableLiveData<IBanRedirect?>()
    val iBanValidationLiveData: LiveData<IBanRedirect?> = _iBanValidationLiveData

    private val _errorMessage = MutableLiveData<ParkeonApiError?>()
    val errorMessage: LiveData<ParkeonApiError?> = _errorMessage

    /**
     * With no current customer or no favourite country, this is an empty string.
     */
    private val countryCode: String
        get() = flowbirdRepository.accountRepository.currentCustomer?.favouriteCountryCode.orEmpty()

    fun getCountry() {
        // There is no error path here: whatever the repository returns, including null, is posted.
        viewModelScope.launch { _countryLiveData.value = countryRepository.getLocalizedUserCountry() }
    }

    fun getLegalEntity() = request({ Rest.getLegalEntity(countryCode) }) { _legalEntityLiveData.value = it }

    fun getPSPReference(pspReference: String) =
        request({ Rest.getPaymentServiceProvider(pspReference, countryCode) }) { _paymentProviderLiveData.value = it }

    fun performIBanValidation(model: PaymentMethodModel) =
        request({ Rest.performIBAN(model) }) { _iBanValidationLiveData.value = it }

    /**
     * All three requests share one errorMessage, so an observer cannot tell from it which step
     * failed, and a later success does not clear an earlier error.
     */
    private fun <T> request(call: suspend () -> Response<T>, onSuccess: (T?) -> Unit) {
        viewModelScope.launch {
            when (val result = BaseRepository.safeApiCall(call)) {
                is HttpResult.Success -> onSuccess(result.data)
                is HttpResult.Error -> _errorMessage.value = result.parkeonApiError
            }
        }
    }
}
