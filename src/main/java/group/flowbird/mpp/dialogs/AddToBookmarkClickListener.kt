package group.flowbird.mpp.dialogs

import android.view.View
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.databinding.DialogNewConfirmBinding

/**
 * The confirmation's "add to bookmarks" button: it is disabled while the bookmark is created.
 */
class AddToBookmarkClickListener(
    private val binding: DialogNewConfirmBinding,
    private val dialog: ConfirmationDialog,
    private val activity: AbstractActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val authenticatedActivity = activity as? AuthenticatedActivity ?: return
        binding.addToBookmarkButton.isEnabled = false
        dialog.createBookmark(authenticatedActivity)
    }
}
