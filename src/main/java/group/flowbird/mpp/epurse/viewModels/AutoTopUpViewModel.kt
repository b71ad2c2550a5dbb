/*
 * Runs e-purse top-up requests in coroutines and publishes each HttpResult through LiveData.
 * Creating an order fills topUpOrderCreated, and patching the payment account fills
 * paymentMethodModel. saveAutoTopUpData builds its patch and then calls updatePayment, so
 * observers see its result in paymentMethodModel.
 */
package group.flowbird.mpp.epurse.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.epurse.details.models.AutoRechargeReqModel
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpRespModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.rest.HttpResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class AutoTopUpViewModel @Inject constructor(
    private val repository: EPurseRepository
) : ViewModel() {

    val paymentMethodModel: MutableLiveData<HttpResult<PaymentMethodModel>> = MutableLiveData()
    val topUpOrderCreated: MutableLiveData<HttpResult<CreateOrderTopUpRespModel>> = MutableLiveData()

    fun topUpOrderCreate(localizedApiUrl :String) {
        viewModelScope.launch {
            // Launched in viewModelScope, so the value is set on the main thread once the suspend
            // call returns, and is never set if the ViewModel is cleared first.
            topUpOrderCreated.value = repository.topUpOrderCreate(localizedApiUrl)
        }
    }

    fun updatePayment(url: String, patch: ArrayList<AutoRechargeReqModel>) {
        viewModelScope.launch {
            paymentMethodModel.value = repository.updatePayment(url, patch)
        }
    }

    /**
     * Patches the automatic top-up of the e-purse account: on or off, the top-up method, the
     * amount and the minimum balance that starts it (both in cents).
     */
    fun saveAutoTopUpData(accountUid: String, isActive: Boolean, paymentMethodUid: String?, amount: Double, minThreshold: Double) {
        // paymentMethodUid may be null here; active, method and amount go as one object, while
        // minThreshold is replaced separately.
        val autoRecharge = mapOf("active" to isActive, "paymentMethod" to paymentMethodUid, "amount" to amount)
        updatePayment(
            "tm/${ApiInterface.trademark}/paymentAccount/v1/$accountUid/",
            arrayListOf(
                AutoRechargeReqModel("replace", "/data/autoRecharge", autoRecharge),
                AutoRechargeReqModel("replace", "/data/minThreshold", minThreshold)
            )
        )
    }

}
