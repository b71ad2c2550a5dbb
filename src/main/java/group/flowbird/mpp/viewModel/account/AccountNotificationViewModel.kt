/*
 * Turns the notification screen's choices into a JSON Patch of the customer and sends it.
 * patchCustomerReminders merges the choices into a copy of the customer's reminder model, builds
 * the patch operations, then calls the back end in viewModelScope. On success, the returned
 * customer becomes the repository's current customer and is posted to patchCustomer. If the body
 * is empty, the local customer updated in place is used instead. On failure the API error goes to
 * requestError.
 */
package group.flowbird.mpp.viewModel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.MppReminderModel
import group.flowbird.mpp.model.epurse.PatchReqModel
import group.flowbird.mpp.model.pojo.backup.AccountNotificationData
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Saves the customer's notification settings with a JSON Patch of the customer's reminder block.
 * The saved customer goes to patchCustomer (and becomes the current one); a refusal goes to
 * requestError.
 */
class AccountNotificationViewModel @Inject constructor(
    private val flowbirdRepository: FlowbirdRepository
) : ViewModel() {

    private val _patchCustomer = MutableLiveData<CustomerModel>()
    val patchCustomer: LiveData<CustomerModel> = _patchCustomer

    private val _requestError = MutableLiveData<ParkeonApiError>()
    val requestError: LiveData<ParkeonApiError> = _requestError

    fun patchCustomerReminders(customer: CustomerModel, changes: AccountNotificationData) {
        // A customer without a reminder model starts from a default MppReminderModel. Delays are
        // split into DateHolder fields: a long-term delay of 1 day and 6 hours gives
        // DateHolder(day = 1, hour = 6), and 30 hourly minutes gives DateHolder(minute = 30).
        val reminders = (customer.mppReminderModel ?: MppReminderModel()).copy(
            reminderPush = changes.push.reminder,
            reminderEmail = changes.email.reminder,
            confirmtionEmail = changes.email.confirmation,
            reminderSms = changes.sms.reminder,
            ackAfterPayments = changes.sms.confirmation,
            acceptOffersEmail = changes.isAcceptOffersEmail,
            reminderDelayHourly = DateHolder(minute = changes.push.hourlyDelayMinutes),
            reminderDelayLongTerm = DateHolder(day = changes.push.longTermDelayDays, hour = changes.push.longTermDelayHours)
        ).apply {
            // These three are assigned on the copied object after copy() returns.
            acceptOffersPush = changes.isAcceptOffersPush
            reminderRecurrentPush = changes.push.recurrent
            reminderRecurrentHourly = DateHolder(hour = changes.push.recurrentHours, minute = changes.push.recurrentMinutes)
        }
        // In JSON Patch, add on an existing member replaces its value, so the whole reminder block
        // is overwritten. The category is patched only when one is chosen: one operation without
        // it, two with it.
        val patch = mutableListOf(PatchReqModel("add", "/mppReminderModel", reminders))
        changes.defaultUserTypeCategory?.let {
            patch.add(PatchReqModel("add", "/defaultUserTypeCategory", it))
        }
        viewModelScope.launch {
            when (val result = BaseRepository.safeApiCall { Rest.patchCustomerSuspend(customer.login, patch) }) {
                is HttpResult.Success -> {
                    // An empty body keeps the local customer, with the new reminders written into
                    // the passed object itself.
                    val saved = result.data ?: customer.apply { mppReminderModel = reminders }
                    flowbirdRepository.accountRepository.currentCustomer = saved
                    _patchCustomer.value = saved
                }
                is HttpResult.Error -> _requestError.value = result.parkeonApiError
            }
        }
    }
}
