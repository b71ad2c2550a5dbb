package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.adapters.NestedDetailsAdapter
import group.flowbird.mpp.databinding.BillingBinding
import group.flowbird.mpp.databinding.PurchaseButtonBinding
import group.flowbird.mpp.dialogs.DayCardWarningDialog
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.fragments.payment.BasePaymentTypeListFragment
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.MppReminderModel
import group.flowbird.mpp.model.models.PaymentTypeSelectionData
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.model.pojo.bookmarks.Bookmark
import group.flowbird.mpp.repository.country.CountryRepository
import group.flowbird.mpp.rest.ParkingSessionReminderType
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getMediumDate
import group.flowbird.mpp.utils.getShortTime
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The summary of the stored order before it is paid: where, which vehicle, when, the amount, the
 * SMS and reminder options, the payment method and the pay button. Subclasses fill the options
 * (the abs* hooks) and turn them into the alerts sent with the payment (prepareOrderConfirmation).
 */
abstract class BasePaymentSummaryFragment : AbstractSummaryFragment() {

    /** The country of the session, for its legal links; loaded when the screen opens. */
    class SummaryViewModel : ViewModel() {
        private var countryData: Country? = null

        fun loadCountry(countryRepository: CountryRepository) {
            viewModelScope.launch { countryData = countryRepository.getLocalizedUserCountry() }
        }

        fun getCountryData(): Country? = countryData
    }

    val viewModel: SummaryViewModel by viewModels()

    private val billing: BillingBinding
        get() = binding as BillingBinding

    /** The user's bookmark of this parking and vehicle, once looked up. */
    var bookmark: Bookmark? = null
        private set

    val customer: CustomerModel?
        get() = flowbirdRepository.accountRepository.currentCustomer

    val ticketMode: TicketMode
        get() = getOrderConfirmation()?.ticketMode ?: TicketMode.CREATE

    /** The parking operator's theme of the order, for its icon. */
    val interparkingTheme: String?
        get() = (getOrderConfirmation() as? OrderConfirmation)?.theme

    /** The amount to pay now. */
    var totalAmount: Float = 0f
        private set

    val buttonLabel: String
        get() = String.format(
            getTranslatedString(R.string.summary_pay_button),
            ParkeonUtils.getFreeOrAmountLabel(context, getOrderConfirmation()?.amount, getOrderConfirmation()?.currency)
        )

    abstract fun getNotStartStopFeeTitleStringResId(): Int

    abstract fun getTrackScreenNameResId(): Int

    abstract fun getButtonPurchase(): PurchaseButtonBinding

    abstract fun goToNotificationSettings()

    abstract fun absPrepareAutoRenewalItem()

    abstract fun absPrepareConfirmationItem()

    abstract fun absPrepareReminderItem()

    /** Turns the options on screen into the alerts and reminder delay sent with the payment. */
    abstract fun prepareOrderConfirmation()

    abstract fun setSettingsClickListener(reminderData: MppReminderModel)

    /** Shows the reminder of the session; notificationsData is the customer just saved, if any. */
    abstract fun updateReminderLayout(notificationsData: CustomerModel?)

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): BillingBinding =
        BillingBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AbstractActivity)?.setDefaultToolbar(billing.toolbar.root, true)
        viewModel.loadCountry(countryRepository)
        billing.paymentMethodTextView.text = getTranslatedString(R.string.choose_payment_method)
        billing.paymentMethodTextView.setOnClickListener { choosePaymentMethod() }
        initViews()
        absTreatDurations()
        viewLifecycleOwner.lifecycleScope.launch {
            bookmark = findBookmark()
            val rows = listOfNotNull(initLocationFieldData(bookmark != null), vehicleRow())
            billing.detailsRecyclerView.layoutManager = LinearLayoutManager(context)
            billing.detailsRecyclerView.adapter = NestedDetailsAdapter(rows, uiParams)
            updateReminderLayout(null)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen(getString(getTrackScreenNameResId()), null)
    }

    /** Fills the amounts and the SMS options of the order. */
    open fun initViews() {
        val confirmation = getOrderConfirmation() ?: return
        billing.billingSummary.totalAmountTitleTextView.text = getTranslatedString(
            if (confirmation.productType == ProductType.START_STOP) R.string.start_stop_total_fee else getNotStartStopFeeTitleStringResId()
        )
        absUpdateAmountLabels()
        val smsAlert = (confirmation as? OrderConfirmationJson)?.lastParkingTicketResponse?.alerts
            ?.firstOrNull { it.class_ == ParkingSessionReminderType.SMS.type }
        billing.smsReminderCheckBox.isVisible = smsAlert != null
        billing.smsConfirmationCheckBox.isVisible = smsAlert?.confirmation?.id != null
        absPrepareReminderItem()
        absPrepareConfirmationItem()
        absPrepareAutoRenewalItem()
    }

    open fun absUpdateAmountLabels() {
        val confirmation = getOrderConfirmation() ?: return
        totalAmount = confirmation.amount.toFloatOrNull() ?: 0f
        billing.billingSummary.totalAmountTextView.text =
            ParkeonUtils.getFreeOrAmountLabel(context, confirmation.amount, confirmation.currency)
    }

    /** Shows when the session starts and ends. */
    open fun absTreatDurations() {
        val context = context ?: return
        val period: List<Date?> = when (val confirmation = getOrderConfirmation()) {
            is OrderConfirmationJson -> listOf(confirmation.startDate, confirmation.endDate).map { it?.let { date -> Date.from(date.toInstant()) } }
            is OrderConfirmation -> listOf(confirmation.beginningDate, confirmation.endingDate)
            else -> emptyList()
        }
        billing.billingSummary.groupFromToTimeSection.text = period.filterNotNull()
            .joinToString(" - ") { "${it.getMediumDate(context = context)} ${it.getShortTime(context = context)}" }
    }

    /** The row of where the user parks; isBookmarked marks a parking the user has bookmarked. */
    open suspend fun initLocationFieldData(isBookmarked: Boolean): NestedDetailsAdapter.DetailDataModel? {
        val confirmation = getOrderConfirmation() ?: return null
        val place = (confirmation as? OrderConfirmation)?.posLabel
            ?: (confirmation as? OrderConfirmationJson)?.parkingTicket?.posLocation
            ?: confirmation.parkFacility
            ?: return null
        return NestedDetailsAdapter.DetailDataModel(
            title = place,
            drawableLeft = R.drawable.ic_pwp_icon,
            drawableRight = if (isBookmarked) R.drawable.ic_bookmark else 0
        )
    }

    private fun vehicleRow(): NestedDetailsAdapter.DetailDataModel? =
        getOrderConfirmation()?.vehiclePlate?.takeIf { it.isNotEmpty() }
            ?.let { NestedDetailsAdapter.DetailDataModel(title = it, drawableLeft = R.drawable.ic_car) }

    private suspend fun findBookmark(): Bookmark? {
        val login = customer?.login ?: return null
        val plate = getOrderConfirmation()?.vehiclePlate ?: return null
        val bookmarkId = flowbirdDBRepository.getAsyncBookmarkIfExists(login, plate, null).await()
        return flowbirdDBRepository.getAsyncBookmarkAndReminderIfExists(login, bookmarkId).await()?.second
    }

    /** The price of the SMS reminder offered with the order, null when none is offered. */
    fun getSMSReminderFeeStr(confirmation: OrderConfirmationJson?): String? =
        confirmation?.lastParkingTicketResponse?.alerts
            ?.firstOrNull { it.class_ == ParkingSessionReminderType.SMS.type }?.amount

    /** The price of the SMS confirmation offered with the order, null when none is offered. */
    fun getSMSConfirmationFeeStr(confirmation: OrderConfirmationJson?): String? =
        confirmation?.lastParkingTicketResponse?.alerts
            ?.firstOrNull { it.class_ == ParkingSessionReminderType.SMS.type }?.confirmation?.amount

    /** What the order costs on top of the parking itself, "0" when the parking price is unknown. */
    fun getServiceFeeAmount(confirmation: OrderConfirmationJson): String {
        val parking = confirmation.parkingAmount?.toBigDecimalOrNull() ?: return "0"
        val total = confirmation.totalAmount.toBigDecimalOrNull() ?: return "0"
        return (total - parking).max(BigDecimal.ZERO).toPlainString()
    }

    /** The service fee is told only for an order that costs something. */
    open fun serviceFeeShouldBeVisible(): Boolean = totalAmount > 0f

    fun updateStartStopInfoMessage(isVisible: Boolean) {
        billing.startStopInfoLayout.isVisible = isVisible
        billing.startStopInfoTextView.text = getTranslatedString(R.string.parking_start_stop_think_pink_label)
    }

    /** An active day card is told before paying; otherwise the payment starts at once. */
    fun showDayCardWarningPopup() {
        val context = context ?: return
        if ((getOrderConfirmation() as? OrderConfirmationJson)?.isDayCardActive != true) {
            onBuyButtonClick()
            return
        }
        val dialog = DayCardWarningDialog(
            context,
            uiParams,
            getTranslatedString(R.string.day_card_warning_message),
            getTranslatedString(R.string.day_card_warning_second_message)
        )
        dialog.setPositiveButton(R.string.dlg_ok_button) { _, _ -> onBuyButtonClick() }
        dialog.setNegativeButton(R.string.dlg_back_button)
        displayDialog(dialog)
    }

    /** Pays with the picked method; without one the payment method list opens first. */
    open fun onBuyButtonClick() {
        if (selectedPaymentMethod == null) {
            choosePaymentMethod()
            return
        }
        prepareOrderConfirmation()
        payOrder(false)
    }

    private fun choosePaymentMethod() {
        screenManager?.goToFragment(
            PaymentTypeListFragment::class.java.canonicalName,
            BasePaymentTypeListFragment.createArguments(PaymentMethodInteractionMode.ADD_N_PICK, null),
            false
        )
    }

    override fun onPaymentMethodSelected(selection: PaymentTypeSelectionData) {
        billing.paymentMethodTextView.text = selection.paymentMethod?.data?.maskedPANNumber
            ?: getTranslatedString(selection.paymentMethodType.displayNameId)
    }

    override fun onNotification(id: Int, obj: Any?) {
        super.onNotification(id, obj)
        // The reminder settings opened from here send the saved customer back.
        if (id == 38 && view != null) updateReminderLayout(obj as? CustomerModel)
    }
}
