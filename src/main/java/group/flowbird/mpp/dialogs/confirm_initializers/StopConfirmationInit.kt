/*
 * Builds the confirmation dialog data shown after a parking session is stopped. The confirmation
 * is cast to OrderConfirmation, a ThinPark logo is chosen from the theme, and PCARD card numbers
 * are re-masked from their last four digits. Dates use format five, and the price comes from
 * totalAmount while amount carries the order amount. The zone row depends on uiParams. The finish
 * action navigates to the history list only for STOP-mode tickets, and showDialog delegates to the
 * interface default.
 */
package group.flowbird.mpp.dialogs.confirm_initializers

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.dialogs.ConfirmDialogInitializer
import group.flowbird.mpp.dialogs.ConfirmationDialog
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment
import group.flowbird.mpp.model.CardType
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getCustomDateTypeFive
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

object StopConfirmationInit : ConfirmDialogInitializer {

    override fun getDataClass(
        context: AbstractActivity,
        confirmation: Any
    ): ConfirmationDialog.ConfirmationDataClass {
        // Throws ClassCastException unless the confirmation is an OrderConfirmation.
        val orderConf = confirmation as OrderConfirmation
        // Same rule as in the start popup: the ThinPark logo appears only when the theme name maps
        // to THINPARK, and otherwise iconResId is null.
        val logo: Int? = if (InterParkingOperator.getByName(
                orderConf.confirmationTheme
            ) == InterParkingOperator.THINPARK
        ) R.drawable.ic_thinpark_logo else null
        // The masked PAN stays null when there is no transaction.
        var pan = orderConf.transaction?.maskedPAN
        // The card type is compared with PCARD ignoring case. Only PANs longer than four
        // characters are rewritten: a 16-character PAN keeps substring(12, 16) and is masked
        // again. Non-PCARD cards and PANs of four characters or fewer are shown unchanged.
        if (pan != null && CardType.PCARD.type.equals(orderConf.transaction.cardType, true) && pan.length > 4) {
            pan = DynamicViewUtils.getMaskedPan(pan.substring(pan.length - 4, pan.length))
        }
        // The displayed ticket number reuses the order id. The zone row is set only when uiParams
        // enables purchase zone change.
        return ConfirmationDialog.ConfirmationDataClass(
            modelClassName = this::class.java.name,
            ticketId = orderConf.orderId,
            ticketDisplayId = orderConf.orderId,
            iconResId = logo,
            confirmationTitleString = context.getTranslatedString(R.string.parking_popup_confirmation_stop_title),
            confirmationSecondaryTitleString = context.getTranslatedString(R.string.parking_session_parking_stopped_popup_subtittle_text),
            finishButtonCustomTitle = context.getTranslatedString(R.string.general_terminer),
            vehiclePlate = orderConf.car.displayLabel,
            startTime = orderConf.beginningDate?.getCustomDateTypeFive(context = context),
            endTime = orderConf.endingDate?.getCustomDateTypeFive(context = context),
            price = ParkeonUtils.getFormattedOrFreeAmount(context, orderConf.totalAmount.toFloat(), orderConf.currency),
            redeemCode = orderConf.redeemCode,
            cardMaskedNumber = pan,
            noteText = orderConf.note,
            isFpsActive = orderConf.isFpsActive,
            finishAction = {
                if (orderConf.ticketMode == TicketMode.STOP) {
                    // In STOP mode, event 25 is posted with no payload before the navigation
                    // event. Any other ticket mode makes the finish action do nothing.
                    NotificationCenter.notify(25, null)
                    // Event 5 carries the sessions tab id plus arguments naming
                    // HistoryListFragment, the same payload shape the reservation popup uses for
                    // its session lists.
                    NotificationCenter.notify(
                        5,
                        NoTitleActivity.BottomNavData(
                            R.id.sessions, BaseMySessionsFragment.createArguments(
                                HistoryListFragment::class.java.canonicalName
                            )
                        )
                    )
                }
            },
            zoneNumber = if (context.uiParams.isPurchaseChangeZoneEnabled) orderConf.posAlternateName else null,
            paidAndFreeDateHolder = orderConf.paidAndFreeDateHolder,
            durationDateHolder = orderConf.durationDateHolder,
            hideBookmarkButton = false,
            transaction = orderConf.transaction,
            amount = orderConf.amount.toDouble(),
            noteCategory = orderConf.noteCategory,
            vehicleCategory = Car.VehicleCategory.getByIdentifier(orderConf.car?.category)
        )
    }

    /**
     * Forwards unchanged to the default showDialog of ConfirmDialogInitializer.
     */
    override fun showDialog(
        context: AbstractActivity,
        confirmationModel: Any,
        uiParams: UiParams
    ) {
        super.showDialog(context, confirmationModel, uiParams)
    }
}
