/*
 * Shows a Popup with the anti-duplicate force alert message. When
 * uiParams.antiDuplicateForceRestricted is set, only a dismiss button is offered. Otherwise a
 * cancel button runs the optional onCancel and then dismisses, while a force button dismisses and
 * then runs onSubmitForce. The listeners are companion functions that receive the callbacks as
 * arguments.
 */
package group.flowbird.mpp.dialogs

import android.content.Context
import android.content.DialogInterface
import group.flowbird.mpp.R
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class DuplicateTicketDialog(
    context: Context, uiParams: UiParams,
    onCancel: (() -> Unit)? = null,
    onSubmitForce: () -> Unit
) : Popup(context, uiParams) {

    init {
        val message =
            context.getString(R.string.ticketpurchase_antiduplicate_force_alert_msg)
        setMessage(message)
        // In the restricted branch onSubmitForce is never called and onCancel is ignored.
        if (uiParams.antiDuplicateForceRestricted) {
            setPositiveButton(R.string.dismiss, DialogInterface.OnClickListener(::dismissDialog))
        } else {
            // Cancel takes the positive button slot and force takes the negative one.
            setPositiveButton(
                R.string.cancel, DialogInterface.OnClickListener { di, pos ->
                    return@OnClickListener invokeCancelAndDismiss(onCancel, di, pos)
                })
            setNegativeButton(
                R.string.ticket_purchase_antiduplicate_force, DialogInterface.OnClickListener { di, pos ->
                    return@OnClickListener submitForceAndDismiss(onSubmitForce, di, pos)
                })
        }
    }

    companion object {
        private fun dismissDialog(di: DialogInterface, which: Int) = di.dismiss()
        private fun invokeCancelAndDismiss(
            onCancel: (() -> Unit)?,
            di: DialogInterface,
            which: Int
        ) {
            onCancel?.invoke()
            di.dismiss()
        }

        private fun submitForceAndDismiss(
            onSubmitForce: () -> Unit,
            di: DialogInterface,
            which: Int
        ) {
            // The dialog is dismissed before the callback runs, which is the reverse of the cancel
            // path, where onCancel runs first.
            di.dismiss()
            onSubmitForce.invoke()
        }
    }
}
