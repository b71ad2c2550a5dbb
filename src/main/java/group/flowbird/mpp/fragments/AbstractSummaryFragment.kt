package group.flowbird.mpp.fragments

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.model.models.PaymentTypeSelectionData
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.AlertRequest
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.OrderConfirmRequest
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.dialogs.confirm_initializers.OnStreetConfirmationCreateInit
import group.flowbird.mpp.dialogs.confirm_initializers.StartConfirmationInit
import group.flowbird.mpp.utils.ProgressBarJobUtils.manageProgressbarVisibility
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Base of the screens that sum up the stored order before it is paid: the order confirmation,
 * the payment method picked for it (notification 36 from the payment method list), the alerts
 * and reminder delay sent with it, and the call that pays it.
 */
abstract class AbstractSummaryFragment : HeaderAbstractFragment() {

    /** The psp of the payment method picked in the payment method list. */
    var selectedPaymentMethodPspId: String? = null
        private set

    /** The payment method picked, with its data; the wallets come with none. */
    var selectedPaymentMethod: PaymentTypeSelectionData? = null
        private set

    private var alerts: AlertRequest? = null
    private var reminderDelay: String? = null

    /** The order this screen sums up, as the account repository holds it. */
    fun getOrderConfirmation(): ConfirmationModel? = flowbirdRepository.accountRepository.orderConfirmation

    fun getAlerts(): AlertRequest? = alerts

    fun setAlerts(alertRequest: AlertRequest?) {
        alerts = alertRequest
    }

    /** The reminder delay (ISO-8601 duration) sent with the payment. */
    fun setReminderDelay(delay: String?) {
        reminderDelay = delay
    }

    /** Shows the picked payment method; called when the method changes. */
    protected abstract fun onPaymentMethodSelected(selection: PaymentTypeSelectionData)

    override fun onNotification(id: Int, obj: Any?) {
        super.onNotification(id, obj)
        if (id == 36 && obj is PaymentTypeSelectionData) {
            selectedPaymentMethod = obj
            selectedPaymentMethodPspId = obj.pspId
            onPaymentMethodSelected(obj)
        }
    }

    /**
     * Pays the order with the picked method, its alerts and reminder delay. confirmed says that
     * the user chose to buy even though the vehicle already has a ticket for that time.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrderConfirmationCall(confirmed: Boolean): Response<Any> {
        val method = selectedPaymentMethod?.paymentMethod
        val request = OrderConfirmRequest(
            paymentAccountUid = method?.uid,
            maskedPANNumber = method?.data?.maskedPANNumber,
            paymentCardType = method?.data?.cardType,
            psp = selectedPaymentMethodPspId,
            alerts = alerts,
            reminderDelay = reminderDelay?.takeIf { it.isNotEmpty() },
            force = confirmed.takeIf { it }
        )
        return Rest.orderConfirm(getOrderConfirmation()?.orderId.orEmpty(), request) as Response<Any>
    }

    /**
     * Sends the payment. A paid order replaces the stored one, the screens above the map are closed
     * and the confirmation of the ticket is shown.
     */
    protected fun payOrder(confirmed: Boolean) {
        val paidOrder = getOrderConfirmation() ?: return
        lifecycleScope.launch {
            when (val result = BaseRepository.safeApiCall { OrderConfirmationCall(this@AbstractSummaryFragment, confirmed)() }) {
                is HttpResult.Success -> onOrderPaid(paidOrder, result.data as? OrderConfirmationJson)
                is HttpResult.Error -> onPaymentError(result.parkeonApiError)
            }
        }.manageProgressbarVisibility()
    }

    private fun onOrderPaid(paidOrder: ConfirmationModel, answer: OrderConfirmationJson?) {
        val activity = activity as? group.flowbird.mpp.activities.AbstractActivity ?: return
        answer?.let { flowbirdRepository.accountRepository.setOrderConfirmation(it) }
        trackEvent(getString(R.string.analytics_category_payment), getString(R.string.firebase_analytics_action_parking_session_purchased))
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        when {
            paidOrder is OrderConfirmation && paidOrder.productType == ProductType.START_STOP ->
                StartConfirmationInit.showDialog(activity, paidOrder, uiParams)
            paidOrder is OrderConfirmation -> OnStreetConfirmationCreateInit.showDialog(activity, paidOrder, uiParams)
            else -> activity.displayAlertDialog(R.string.parking_popup_confirmation_transaction_message, R.string.parking_popup_confirmation_transaction_title)
        }
    }

    /** A vehicle that already has a ticket asks whether to buy anyway; other errors are shown. */
    private fun onPaymentError(error: ParkeonApiError) {
        if (error.clearMessage in DUPLICATE_TICKET_ERRORS) {
            screenManager?.displayAlertDialog(
                R.string.ticketpurchase_antiduplicate_force_alert_msg,
                null,
                R.string.ticket_purchase_antiduplicate_force,
                R.string.dlg_back_button,
                { dialog, which -> onSummaryDialogClick(this, dialog, which) }
            )
        } else {
            onUnSuccessResponse(error)
        }
    }

    /**
     * Called with the end time picked for the order (null when cleared): the order is created
     * again with that end, and the new confirmation replaces the stored one. previous is the end
     * before the pick and index the entry it belongs to.
     */
    open fun onOptionalEndTimePicked(
        activity: FragmentActivity,
        json: OrderConfirmationJson,
        previous: OffsetDateTime?,
        picked: OffsetDateTime?,
        index: Int
    ) {
        val order = flowbirdRepository.accountRepository.defaultParkingOrder ?: return
        if (picked == previous) return
        order.updateDuration(picked?.let { end -> json.startDate?.let { java.time.Duration.between(it, end).toString() } })
        lifecycleScope.launch {
            when (val result = BaseRepository.safeApiCall { OrderCreationCall(order, json)() }) {
                is HttpResult.Success -> result.data?.let { flowbirdRepository.accountRepository.setOrderConfirmation(it) }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }.manageProgressbarVisibility()
    }

    companion object {
        /** The back end's answers to a payment for a vehicle that already has a ticket. */
        private val DUPLICATE_TICKET_ERRORS = setOf("Duplicate tickets found", "Vehicle has already an existing right")

        /** The buy-anyway dialog: its positive button pays again, accepting the second ticket. */
        @JvmStatic
        fun onSummaryDialogClick(fragment: AbstractSummaryFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) fragment.payOrder(true)
        }
    }
}
