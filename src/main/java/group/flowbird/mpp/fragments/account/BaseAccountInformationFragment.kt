package group.flowbird.mpp.fragments.account

import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.views.Popup
import retrofit2.Response

/**
 * Base of the account information screen: the account states that stop its deletion, and the
 * calls that look for what blocks it and delete it.
 */
abstract class BaseAccountInformationFragment : HeaderAbstractFragment() {

    /**
     * The back end has blocked the account for a payment it could not take (an unpaid invoice):
     * it refused the user's token as blocked, or gives the account the failed payment status.
     */
    protected val isBlockedInvoice: Boolean
        get() = flowbirdRepository.accountRepository.isUserBlocked().value == true ||
                flowbirdRepository.accountRepository.currentCustomer?.person?.status == Constants.ERROR_ACCOUNT_STATUS_FAILED_PAYMENT

    /** The account is active: its status is "active", or the back end gives none. */
    protected val isActiveStatusOfUser: Boolean
        get() = flowbirdRepository.accountRepository.currentCustomer?.person?.status
            .let { it == null || it == Constants.ACCOUNT_STATUS_ACTIVE }

    /** Tells that the account is blocked by an unpaid invoice; onDismiss runs when it closes. */
    protected fun displayBlockedInvoiceDialog(onDismiss: () -> Unit) {
        val context = activity ?: return
        Popup(context, uiParams, R.string.popup_title_information).apply {
            setMessage(R.string.account_blocked_invoice_message)
            setPositiveButton(R.string.got_it)
            setOnDismissListener { onDismiss() }
        }.show()
    }

    /** The parking sessions still running: the account can't be deleted while there are some. */
    protected suspend fun fetchDeletionBlockers(): Response<List<SearchOderItemJson>> =
        Rest.getAllOrders(ParkingSessionMode.ACTIVE)

    protected suspend fun deleteAccountCall(customer: CustomerModel): Response<Void> =
        Rest.deleteAccount(customer.login)
}
