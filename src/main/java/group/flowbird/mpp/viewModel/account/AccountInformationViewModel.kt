package group.flowbird.mpp.viewModel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.data.Caller
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sends the edited customer to the back end. The answer goes to updatedCustomer, or to
 * updatedCustomerLanguage when the edit was a change of language.
 */
class AccountInformationViewModel @Inject constructor() : ViewModel() {

    private val _updatedCustomer = MutableLiveData<HttpResult<CustomerModel>>()
    val updatedCustomer: LiveData<HttpResult<CustomerModel>> = _updatedCustomer

    private val _updatedCustomerLanguage = MutableLiveData<HttpResult<CustomerModel>>()
    val updatedCustomerLanguage: LiveData<HttpResult<CustomerModel>> = _updatedCustomerLanguage

    /**
     * Puts the whole customer; a session opened with Facebook or Google sends its access token too.
     */
    fun updateFacebookCustomer(customer: CustomerModel, applyLanguageChange: Boolean = false) {
        viewModelScope.launch {
            val result = BaseRepository.safeApiCall {
                Rest.updateCustomer(Caller.getFbAuthString(), Caller.getGoogleAuthString(), customer.login, customer)
            }
            (if (applyLanguageChange) _updatedCustomerLanguage else _updatedCustomer).value = result
        }
    }
}
