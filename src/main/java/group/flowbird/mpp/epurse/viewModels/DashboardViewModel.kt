/*
 * Loads e-purse dashboard data (the operation list, the payment method and a web authorization),
 * each in a viewModelScope coroutine. Each call publishes the repository's HttpResult into its own
 * LiveData. A successful operation-list load also records the requested operation type, so
 * observers can read it alongside the list.
 */
package group.flowbird.mpp.epurse.viewModels

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.epurse.details.models.EPurseOperationModel
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.pojo.webAuth.WebAuth
import group.flowbird.mpp.rest.HttpResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class DashboardViewModel @Inject constructor(
    private val repository: EPurseRepository
) : ViewModel() {

    /**
     * Set only by a successful getOperationList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operationType: ApiInterface.EPurseOperationType
    val paymentMethod = MutableLiveData<HttpResult<PaymentMethodModel>>()
    val operationList  = MutableLiveData<HttpResult<List<EPurseOperationModel>>>()
    val webAuthorization  = MutableLiveData<HttpResult<WebAuth>>()

    /**
     * Method to get operation list
     */
    fun getOperationList(uid:String, type: ApiInterface.EPurseOperationType) {
        viewModelScope.launch {
            val reponse = repository.getOperationList(uid)
            if (reponse is HttpResult.Success) {
                // On failure, the type from an earlier success is kept, so it can differ from the
                // list just requested.
                this@DashboardViewModel.operationType = type
            }
            // Published after operationType is set, so an observer handling a Success can read the
            // matching type.
            operationList.value = reponse
        }
    }

    /**
     * Function to get Payment method
     */
    // Distinct JVM name so it does not clash with the paymentMethod property getter
    @JvmName("requestPaymentMethod")
    fun getPaymentMethod() {
        viewModelScope.launch {
            paymentMethod.value = repository.getPaymentMethod()
        }
    }


    /**
     * Function to get web authorization
     */
    fun getWebAuthorization(login: String,userPassword: String,sharedPreferences: SharedPreferences) {
        viewModelScope.launch {
            webAuthorization.value = repository.getWebAuthorization(login,userPassword,sharedPreferences)
        }
    }

}
