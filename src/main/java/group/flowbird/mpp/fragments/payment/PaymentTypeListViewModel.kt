package group.flowbird.mpp.fragments.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.models.PaymentMethodData
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.order.json.PaymentMethodInterface
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The payment methods the list offers, and the payment accounts made from its rows. Every account
 * made or deleted here is also made or removed in the customer's stored payment methods.
 */
class PaymentTypeListViewModel @Inject constructor(
    private val flowbirdRepository: FlowbirdRepository
) : ViewModel() {

    private val _acceptedPaymentMethods = MutableLiveData<List<PaymentMethodInterface>?>()
    val acceptedPaymentMethods: LiveData<List<PaymentMethodInterface>?> = _acceptedPaymentMethods

    private val _thirdPartyPaymentUpdateListener = MutableSharedFlow<PaymentTypeUiModel>()

    /** Gives each row whose payment account was just made. */
    val thirdPartyPaymentUpdateListener: SharedFlow<PaymentTypeUiModel> = _thirdPartyPaymentUpdateListener

    /** The methods given by the opener, else the signed-in customer's (null without one). */
    fun initPaymentTypeUiList(paymentMethods: List<PaymentMethodInterface>?) {
        _acceptedPaymentMethods.value = paymentMethods ?: flowbirdRepository.accountRepository.currentCustomer?.paymentMethods
    }

    /** The uid of the customer's payment account of that type, if there is one. */
    fun getUidIfExist(paymentMethodType: PaymentMethodType): String? =
        flowbirdRepository.accountRepository.paymentMethods
            ?.firstOrNull { PaymentMethodType.findForPaymentMethod(it) == paymentMethodType }?.uid

    /**
     * Makes the payment account of the row on the back end and gives the row its uid. The account
     * is made the same way whether the list is opened to edit or to pick.
     */
    fun createThirdPartyPaymentAccount(paymentTypeUiModel: PaymentTypeUiModel, isNotAddNEdit: Boolean) {
        viewModelScope.launch { createAccount(paymentTypeUiModel) }
    }

    /** Deletes the row's existing payment account, then makes a new one from the row. */
    fun deleteAndCreatePaymentAccount(smoothPaymentUi: SmoothPaymentUi, isNotAddNEdit: Boolean) {
        viewModelScope.launch {
            val uid = smoothPaymentUi.uid
            if (uid != null) {
                if (BaseRepository.safeApiCall { Rest.api.deletePaymentAccount(uid, false, false) } is HttpResult.Error) return@launch
                val accountRepository = flowbirdRepository.accountRepository
                accountRepository.paymentMethods = accountRepository.paymentMethods?.filter { it.uid != uid }
                smoothPaymentUi.uid = null
            }
            createAccount(smoothPaymentUi)
        }
    }

    private suspend fun createAccount(model: PaymentTypeUiModel) {
        val method = model.defaultPaymentMethod
        val account = PaymentMethodModel(
            type = method?.type ?: model.paymentType.type,
            data = PaymentMethodData(
                psp = method?.psp ?: model.paymentType.type,
                socialSecurityNumber = (model as? SmoothPaymentUi)?.socialSecurityNumber
            )
        )
        val result = BaseRepository.safeApiCall { Rest.api.createPaymentAccount(account) }
        val created = (result as? HttpResult.Success)?.data ?: return
        val accountRepository = flowbirdRepository.accountRepository
        accountRepository.paymentMethods = accountRepository.paymentMethods.orEmpty() + created
        model.uid = created.uid
        _thirdPartyPaymentUpdateListener.emit(model)
    }
}
