/*
 * Converts an on-street parking OrderConfirmation into ConfirmationDialog data. Most fields are
 * copied as they are. The ones derived here depend on the card type, the confirmation theme and
 * the activity's UI parameters, and the start and end dates use the type-five format. showDialog
 * is overridden only to call the interface's default.
 */
package group.flowbird.mpp.dialogs.confirm_initializers

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.dialogs.ConfirmDialogInitializer
import group.flowbird.mpp.dialogs.ConfirmationDialog
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.model.CardType
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getCustomDateTypeFive
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

object OnStreetConfirmationCreateInit :
        ConfirmDialogInitializer {
    override fun getDataClass(
            context: AbstractActivity,
            confirmation: Any
    ): group.flowbird.mpp.dialogs.ConfirmationDialog.ConfirmationDataClass =
            (confirmation as OrderConfirmation).run {
                ConfirmationDialog.ConfirmationDataClass(
                        ticketDisplayId = orderId,
                        cardMaskedNumber = transaction?.maskedPAN?.let { pan ->
                            // PCARD numbers are masked again from their last four digits
                            if (CardType.PCARD.type.equals(transaction.cardType, true) && pan.length > 4)
                                // For example, the PCARD pan "1234567890123456" becomes "3456"
                                // before getMaskedPan sees it. The card-type check ignores case.
                                // Pans of four characters or fewer, and non-PCARD cards, are
                                // passed through unchanged.
                                DynamicViewUtils.getMaskedPan(pan.substring(pan.length - 4, pan.length))
                            else pan
                        },
                        noteText = note,
                        iconResId = when (InterParkingOperator.getByName(confirmationTheme)) {
                            InterParkingOperator.THINPARK -> R.drawable.ic_thinpark_logo
                            else -> null
                        },
                        isFpsActive = isFpsActive,
                        // the alternate zone name is only shown when changing zones at purchase is enabled
                        zoneNumber = if(context.uiParams.isPurchaseChangeZoneEnabled) posAlternateName else null,
                        hideBookmarkButton = false,
                        paidAndFreeDateHolder = paidAndFreeDateHolder,
                        durationDateHolder = durationDateHolder,
                        transaction = transaction,
                        ticketId = orderId,
                        vehiclePlate = car.displayLabel,
                        startTime = beginningDate?.getCustomDateTypeFive(context = context),
                        endTime = endingDate?.getCustomDateTypeFive(context = context),
                        redeemCode = redeemCode,
                        price = ParkeonUtils.getFormattedOrFreeAmount(
                                context,
                                amount.toFloat(),
                                currency
                        ),
                        amount = amount.toDouble(),
                        modelClassName = OnStreetConfirmationCreateInit::class.java.name,
                        vehicleCategory = Car.VehicleCategory.getByIdentifier(car?.category),
                        noteCategory = noteCategory
                )
            }


    /**
     * Forwards unchanged to the interface's default, so this dialog is shown the same way as those
     * built by other initializers.
     */
    override fun showDialog(context: AbstractActivity, confirmationModel: Any, uiParams: UiParams) {
        super.showDialog(context, confirmationModel, uiParams)
    }
}
