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
        // The confirmation must be an OrderConfirmation, or the cast throws ClassCastException.
        return (confirmation as OrderConfirmation).run {
            // ticketId falls back to orderId when null. isPlateUpdate flags this dialog as a plate
            // change. The dates use the type-one format instead of type five.
            ConfirmationDialog.ConfirmationDataClass(
                    orderRef = orderId,
                    ticketId = ticketId ?: orderId,
                    licensePlate = car.plate,
                    validity = beginningDate?.getCustomDateTypeOne(context = context),
                    expiry = endingDate?.getCustomDateTypeOne(context = context),
                    amount = (ParkeonUtils.getFormattedOrFreeAmount(context, amount.toFloat(), currency)),
                    note = note,
                    maskedPan = transaction?.maskedPAN,
                    transaction = transaction,
                    primaryButtonText = context.getTranslatedString(R.string.general_terminer),
                    headerText = context.getTranslatedString(R.string.parking_epermit_confirmation_update_plate_success_title),
                    parentClass = PlateUpdateConfirmationInit::class.java.name,
                    showSave = true,
                    isPlateUpdate = true,
                    vehicleCategory = Car.VehicleCategory.getByIdentifier(car?.category)
            )
        }
    }

    /**
     * This only delegates to the interface default and adds no behaviour.
     */
    override fun showDialog(context: AbstractActivity, confirmationModel: Any, uiParams: UiParams) {
        super.showDialog(context, confirmationModel, uiParams)
    }
}
