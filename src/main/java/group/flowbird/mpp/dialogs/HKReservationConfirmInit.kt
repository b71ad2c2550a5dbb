/*
 * Turns an OrderConfirmation into the data that ConfirmationDialog shows for a reservation. The
 * title is chosen from the ticket mode, and the zone, duration and price are formatted with the
 * activity's translations. getDataClass casts its untyped argument, so any other type throws
 * ClassCastException.
 */
package group.flowbird.mpp.dialogs

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.utils.ParkeonUtils

object HKReservationConfirmInit : ConfirmDialogInitializer {
    override fun getDataClass(
            context: AbstractActivity,
            confirmation: Any
    ): group.flowbird.mpp.dialogs.ConfirmationDialog.ConfirmationDataClass {
        (confirmation as OrderConfirmation).run {
            // Only TicketMode.EXTEND gets the extension title; any other mode, including null,
            // gets the transaction title. Duration uses the paid-and-free holder first, then the
            // plain duration holder. The zone is null when the area or its zone number is null.
            // Otherwise the translated label is joined to the zone with no separator, so label
            // "Space " and zone "12" give "Space 12".
            return group.flowbird.mpp.dialogs.ConfirmationDialog.ConfirmationDataClass(
                    ticketDisplayId = orderId,
                    confirmationTitleString = if (ticketMode == TicketMode.EXTEND) context.getTranslatedString(R.string.parking_popup_confirmation_extension_title)
                    else context.getTranslatedString(R.string.parking_popup_confirmation_transaction_title),
                    ticketId = orderId,
                    zoneNumber = area?.zoneNumber?.let { "%s%s".format(context.getTranslatedString(R.string.confirm_ticket_the_connect_to_space_label), it) },
                    duration = paidAndFreeDateHolder?.getShortMode(context) ?: durationDateHolder?.getShortMode(context),
                    price = (ParkeonUtils.getFormattedOrFreeAmount(context, amount.toFloat(), currency)),
                    cardMaskedNumber = transaction?.maskedPAN,
                    noteText = note,
                    differentFinishButtonColor = context.uiParams.themeColor,
                    transaction = transaction,
                    modelClassName = HKReservationConfirmInit::class.java.name,
                    finishButtonCustomTitle = context.getTranslatedString(R.string.general_terminer),
                    hideBookmarkButton = false,
            )
        }
    }
}
