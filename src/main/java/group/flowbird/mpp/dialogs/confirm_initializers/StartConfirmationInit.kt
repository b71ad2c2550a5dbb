/*
 * Builds the confirmation dialog data shown after a parking session starts. The confirmation is
 * cast to OrderConfirmation, and the operator theme decides whether a logo is shown. The subtitle
 * joins the translated start message with the session's ending date and time. No finish action is
 * given, so the data class default applies, and showDialog simply uses the interface's default.
 */
package group.flowbird.mpp.dialogs.confirm_initializers

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.dialogs.ConfirmDialogInitializer
import group.flowbird.mpp.dialogs.ConfirmationDialog
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.utils.getMediumDate
import group.flowbird.mpp.utils.getShortTime
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

object StartConfirmationInit : ConfirmDialogInitializer {

    override fun getDataClass(
        context: AbstractActivity,
        confirmation: Any
    ): ConfirmationDialog.ConfirmationDataClass {
        // Throws ClassCastException if the caller passes any type other than OrderConfirmation.
        val orderConf = confirmation as OrderConfirmation
        // Only the THINPARK operator, matched by name from confirmationTheme, gets the ThinPark
        // logo; every other or unknown theme leaves iconResId null.
        val logo: Int? = if (InterParkingOperator.getByName(
                orderConf.confirmationTheme
            ) == InterParkingOperator.THINPARK
        ) R.drawable.ic_thinpark_logo else null
        // The subtitle is the translated message, a space, the medium-format ending date, a space,
        // and the short ending time. Fields not listed here keep the ConfirmationDataClass
        // defaults.
        return ConfirmationDialog.ConfirmationDataClass(
            modelClassName = this::class.java.name,
            ticketId = orderConf.orderId,
            iconResId = logo,
            confirmationTitleString = context.getTranslatedString(R.string.parking_popup_start_transaction_title),
            confirmationSecondaryTitleString = context.getTranslatedString(R.string.parking_start_ticket_confirmation_message) + " " +
                    "${orderConf.endingDate.getMediumDate(context = context)} ${
                        orderConf.endingDate?.getShortTime(
                            context = context
                        )
                    }",
            noteText = orderConf.note,
            finishButtonCustomTitle = context.getTranslatedString(R.string.parkings_create_ticket_other_vehicles_continue_btn_label),
            amount = orderConf.amount.toDouble()
        )
    }

    override fun showDialog(
        context: AbstractActivity,
        confirmationModel: Any,
        uiParams: UiParams
    ) {
        super.showDialog(context, confirmationModel, uiParams)
    }
}
