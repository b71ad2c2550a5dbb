/*
 * Reacts to the note-purpose radio group by sending the order's new category to the server. The
 * call runs in the dialog's lifecycle scope, so it is cancelled with the dialog.
 */
package group.flowbird.mpp.dialogs

import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.DialogNewConfirmBinding
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.order.Note
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch

/**
 * The purpose (private or service) chosen for the confirmed order's note is saved on the server.
 */
class NoteCategoryCheckedListener(
    private val binding: DialogNewConfirmBinding,
    private val dialog: ConfirmationDialog,
    private val activity: AbstractActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than the service button maps to PRIVATE, including -1 for a cleared
        // group.
        val category = if (checkedId == binding.serviceNoteCategory.id) NoteCategory.SERVICE else NoteCategory.PRIVATE
        // An empty ticket id means there is no order to update, so nothing is sent.
        val orderId = dialog.data.ticketId.takeIf { it.isNotEmpty() } ?: return
        dialog.lifecycleScope.launch {
            try {
                Rest.putNoteCategory(orderId, Note(category.type))
            } catch (e: Exception) {
                activity.displayAlertDialog(ParkeonApiError(e).messageId)
            }
        }
    }
}
