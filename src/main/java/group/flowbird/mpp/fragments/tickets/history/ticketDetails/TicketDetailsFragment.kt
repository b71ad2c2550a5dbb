/*
 * Shows one order and lets an ongoing ticket be stopped, extended or downloaded as a PDF.
 * onViewCreated sets up the toolbar and colours, then calls loadOrder. loadOrder reads the order
 * id from the arguments, fetches the order and passes it to showOrder, which fills the fields and
 * wires the buttons. loadOrder runs again after a successful stop and when notification 21 names
 * this order, so showOrder can run many times on one view. It hides the extension button each time
 * before it may set it up again. Subclasses change the colours and the location row through the
 * open members.
 */
package group.flowbird.mpp.fragments.tickets.history.ticketDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.TicketDetailsBinding
import group.flowbird.mpp.fragments.TicketActionFragment
import group.flowbird.mpp.model.UserType
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.pdfDownload.AbstractTicketPdfDownloader
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.ticketActions.hourly.ExtendTicketAction
import group.flowbird.mpp.ticketActions.hourly.ExtendTicketActionsData
import group.flowbird.mpp.ticketActions.hourly.OrderExtendData
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.utils.getShortDate
import group.flowbird.mpp.utils.getShortNotEmptyDate
import group.flowbird.mpp.utils.getShortTime
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * The details of one ticket, read from the server by the order id given in createArguments. An
 * ongoing ticket can be stopped or, when the server allows it, extended from here; the document link
 * downloads the ticket's PDF.
 */
open class TicketDetailsFragment(override val trackScreenNameResId: Int? = null) : TicketActionFragment() {

    companion object {
        /**
         * The key is private, so createArguments is the only way to give this screen its order.
         */
        private const val ORDER_ID_KEY = "ticket_details_order_id"

        fun createArguments(orderId: String): Bundle = bundleOf(ORDER_ID_KEY to orderId)
    }

    /** Tint of the icons of the detail fields. */
    protected open val iconColor: Int
        get() = uiParams.primaryIcon100

    /** Backgrounds of the start, end and duration rows of the table. */
    protected open val tableColors: Triple<Int, Int, Int>
        get() = Triple(uiParams.white100, uiParams.white100, uiParams.white100)

    /** Tints of the table's icons and of the ticket type icon. */
    protected open val tableIconsColors: Pair<Int, Int>
        get() = Pair(uiParams.primaryIcon100, uiParams.primary100)

    /**
     * This is null while there is no view binding; callers then return early.
     */
    protected val ticketDetailsBinding get() = binding as? TicketDetailsBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsBinding =
        TicketDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = ticketDetailsBinding ?: return
        // Its own title: the activity's is the last screen's.
        details.toolbar.root.title = getTranslatedString(R.string.ticket_details_title)
        (activity as? AuthenticatedActivity)?.setDefaultToolbar(details.toolbar.root, true)
        // The colours are applied before loading, so they are set even when the order cannot be
        // read.
        applyColors(details)
        loadOrder()
    }

    private fun loadOrder() {
        // Without an order id in the arguments nothing is loaded.
        val orderId = arguments?.getString(ORDER_ID_KEY) ?: return
        ProgressBarJobUtils.manageProgressbarVisibility(lifecycleScope.launch {
            // A success with an empty body shows nothing.
            when (val result = BaseRepository.safeApiCall { Rest.getOrderById(orderId) }) {
                is HttpResult.Success -> result.data?.let { showOrder(it) }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        })
    }

    private fun applyColors(details: TicketDetailsBinding) = with(details) {
        // The three table rows take their backgrounds in this order: start, end, duration.
        ticketDetailsFromLabel.setBackgroundColor(tableColors.first)
        ticketDetailsToLabel.setBackgroundColor(tableColors.second)
        ticketDetailsDurationLabel.setBackgroundColor(tableColors.third)
        listOf(fromIcon, toIcon, durationIcon, faresIcon).forEach {
            it.applyTintColorOnImageView(tableIconsColors.first)
        }
        // The first tint of the pair colours the four table icons; the second colours the ticket
        // type icon.
        ticketTypeIcon.applyTintColorOnImageView(tableIconsColors.second)
        listOf(ticketIdDetailsField, ticketCarNameDetailsField, ticketLocationDetailsField).forEach {
            it.applyColorTintOnTextViewDrawables(iconColor)
        }
    }

    /** Shows where the ticket was bought; by default the park facility. */
    protected open fun initLocation(orderDetails: OrderConfirmationJson) {
        ticketDetailsBinding?.ticketLocationDetailsField?.apply {
            text = orderDetails.parkFacility
            // The row is hidden when there is no park facility, so no blank line shows.
            isVisible = !orderDetails.parkFacility.isNullOrEmpty()
        }
    }

    private fun showOrder(order: OrderConfirmationJson) {
        // If the view or context is gone when the answer arrives, nothing is shown.
        val details = ticketDetailsBinding ?: return
        val ctx = context ?: return
        with(details) {
            ticketIdDetailsField.text = order.orderId
            ticketCarNameDetailsField.text = order.vehiclePlate
            fromDate.text = order.startDate?.getShortDate(context = ctx)
            fromTime.text = order.startDate?.getShortTime(context = ctx)
            toDate.text = order.endDate?.getShortDate(context = ctx)
            toTime.text = order.endDate?.getShortTime(context = ctx)
            ticketDurationTextView.text = getShortNotEmptyDate(ctx, order.durationDateHolder)
            // With no currency code, the trailing space is trimmed and only the amount shows.
            priceTextView.text = "${order.totalAmount} ${order.currencyCode.orEmpty()}".trim()
            // A ticket is ongoing only when its end is still in the future: one ending at 14:00 is
            // ongoing at 13:30. A null end date counts as not ongoing.
            val ongoing = order.endDate?.isAfter(OffsetDateTime.now()) == true
            stopButton.isVisible = ongoing
            stopButton.setOnClickListener { stopSession(order.orderId) }
            documentLinkLayout.root.setOnClickListener { downloadPdf(order.orderId) }
            // Only an ongoing ticket (it has an end) that the server says is extendable is offered.
            extensionButton.isVisible = false
            // extendData is only built here, for an ongoing ticket, so it always has an end date.
            if (ongoing && order.isExtendable) {
                ExtendTicketAction(this@TicketDetailsFragment, ExtendTicketActionsData(true, extendData(order), order.theme), extensionButton)
                    .initActionsViews()
            }
        }
        // This runs after the other fields are filled, so an override finds them set.
        initLocation(order)
    }

    /**
     * Durations are passed as ISO-8601 text. A ticket from 10:00 to 11:30 gives "PT1H30M", and 900
     * free seconds give "PT15M".
     */
    private fun extendData(order: OrderConfirmationJson) = OrderExtendData(
        order.orderId, order.parkFacility.orEmpty(), order.lastParkingTicketOrder?.space.orEmpty(), order.vehiclePlate,
        UserType.getDefault().id, order.startDate.toString(), order.endDate.toString(),
        Duration.between(order.startDate, order.endDate).toString(), order.totalAmount, Duration.ofSeconds(order.freeDateHolder.durationInSeconds).toString()
    )

    /** An order changed elsewhere (extended, its note edited) is read again. */
    override fun onNotification(id: Int, obj: Any?) {
        // Only notification 21 carrying this screen's own order id reloads; notifications for
        // other orders are ignored.
        if (id == 21 && obj == arguments?.getString(ORDER_ID_KEY)) loadOrder()
    }

    /** The ticket's PDF, authorized by a web token of the customer. */
    private fun downloadPdf(orderId: String) {
        // With no signed-in customer nothing is downloaded.
        val customer = flowbirdRepository.accountRepository.currentCustomer ?: return
        val ctx = context ?: return
        lifecycleScope.launch {
            // A download that returns false shows the failure alert.
            if (!AbstractTicketPdfDownloader.downloadOrderPdf(ctx, uiParams, customer, view, sharedPreferences.preferences, orderId)) {
                showAlertDialog(messageTextId = R.string.pdf_download_failed)
            }
        }
    }

    private fun stopSession(orderId: String) {
        lifecycleScope.launch {
            // After a successful stop, the host's active sessions are refreshed when it is a
            // NoTitleActivity, and the order is read again to show the server's new state.
            when (val result = BaseRepository.safeApiCall { Rest.cancelConnectionOngoingSession(orderId) }) {
                is HttpResult.Success -> {
                    (activity as? NoTitleActivity)?.getActiveSessions()
                    loadOrder()
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
    }
}
