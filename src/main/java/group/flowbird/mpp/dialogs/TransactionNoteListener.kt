package group.flowbird.mpp.dialogs

import android.app.Activity
import android.view.View

/**
 * The confirmation's note field: a tap opens the note screen of the confirmed order.
 */
class TransactionNoteListener(
    private val dialog: ConfirmationDialog,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.startNoteView(activity, dialog.data.ticketId.takeIf { it.isNotEmpty() })
    }
}
