/*
 * Runs the two top-up order requests of the e-purse through the repository on viewModelScope and
 * publishes each HttpResult on its own LiveData. Order creation needs only a localized API URL,
 * while confirmation passes the order id, payment uid, amount and save-payment flag. Each public
 * property returns the same MutableLiveData as its private field, so observers can also write to
 * it.
 */
package group.flowbird.mpp.epurse.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpRespModel
import group.flowbird.mpp.rest.HttpResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class EPurseTopUpViewModel @Inject constructor(
    private val repository: EPurseRepository
) : ViewModel() {

    private val orderCreatedLiveData = MutableLiveData<HttpResult<CreateOrderTopUpRespModel>>()

    val topUpOrderCreated: MutableLiveData<HttpResult<CreateOrderTopUpRespModel>>
        get() = orderCreatedLiveData

    private val orderConfirmedLiveData = MutableLiveData<HttpResult<CreateOrderTopUpRespModel>>()
    val topUpOrderConfirmed: MutableLiveData<HttpResult<CreateOrderTopUpRespModel>>
        get() = orderConfirmedLiveData

    fun topUpOrderCreate(localizedApiUrl: String) {
        viewModelScope.launch {
            // The value is set inside the coroutine on viewModelScope's main dispatcher. A later
            // call replaces the stored result, so an observer that was inactive sees only the
            // latest one.
            topUpOrderCreated.value = repository.topUpOrderCreate(localizedApiUrl)
        }
    }

    fun topUpOrderConfirm(orderId: String, paymentUid: String, amount: Double, savePayment: Boolean) {
        viewModelScope.launch {
            topUpOrderConfirmed.value =
                repository.topUpOrderConfirm(orderId, paymentUid, amount, savePayment)
        }
    }
}
