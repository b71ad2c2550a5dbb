/*
 * Builds the confirmation dialog data shown after a permit's vehicle plate has been updated. The
 * success title and the finish-button label are fixed translated strings. It shows the raw plate,
 * where the on-street initializer shows the car's display label. The stored masked card number is
 * passed through without any PCARD re-masking. showDialog only forwards to the interface default.
 */
package group.flowbird.mpp.dialogs.confirm_initializers

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.dialogs.ConfirmDialogInitializer
import group.flowbird.mpp.dialogs.ConfirmationDialog
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getCustomDateTypeOne
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

object PlateUpdateConfirmationInit : ConfirmDialogInitializer {
    override fun getDataClass(
            context: AbstractActivity,
            confirmation: Any
    ): group.flowbird.mpp.dialogs.ConfirmationDialog.ConfirmationDataClass {
        // A confirmation of any type other than OrderConfirmation makes this cast throw
        // ClassCastException before any field is read.
        return (confirmation as OrderConfirmation).run {
            // ticketId falls back to orderId when null. The dates use the type-one format instead
            // of type five.
            ConfirmationDialog.ConfirmationDataClass(
                    ticketDisplayId = orderId,
                    ticketId = ticketId ?: orderId,
                    vehiclePlate = car.plate,
                    startTime = beginningDate?.getCustomDateTypeOne(context = context),
                    endTime = endingDate?.getCustomDateTypeOne(context = context),
                    price = (ParkeonUtils.getFormattedOrFreeAmount(context, amount.toFloat(), currency)),
                    noteText = note,
                    cardMaskedNumber = transaction?.maskedPAN,
                    transaction = transaction,
                    finishButtonCustomTitle = context.getTranslatedString(R.string.general_terminer),
                    confirmationTitleString = context.getTranslatedString(R.string.parking_epermit_confirmation_update_plate_success_title),
                    modelClassName = PlateUpdateConfirmationInit::class.java.name,
                    hideBookmarkButton = false,
                    vehicleCategory = Car.VehicleCategory.getByIdentifier(car?.category)
            )
        }
    }

    /**
     * This override adds no behavior and simply delegates to the default showDialog.
     */
    override fun showDialog(context: AbstractActivity, confirmationModel: Any, uiParams: UiParams) {
        super.showDialog(context, confirmationModel, uiParams)
    }
}
