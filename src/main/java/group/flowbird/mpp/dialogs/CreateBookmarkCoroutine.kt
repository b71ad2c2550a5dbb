package group.flowbird.mpp.dialogs

import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.pojo.bookmarks.CreateBookmarkRequest
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the confirmed ticket as a bookmark of the customer. On success the button goes away; on
 * failure the error is shown and the button can be tapped again.
 */
class CreateBookmarkCoroutine(
    private val login: String,
    private val dialog: ConfirmationDialog,
    private val activity: AbstractActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.displayProgressDialog()
        val result = BaseRepository.safeApiCall {
            Rest.putBookmarkSuspend(login, CreateBookmarkRequest(dialog.data.ticketId, dialog.data.posLabel))
        }
        activity.hideProgressDialog()
        val button = dialog.view?.findViewById<View>(R.id.add_to_bookmark_button)
        when (result) {
            is HttpResult.Success -> {
                dialog.data.isBookmarked = true
                button?.visibility = View.GONE
            }
            is HttpResult.Error -> {
                button?.isEnabled = true
                activity.displayAlertDialog(result.parkeonApiError.messageId)
            }
        }
    }
}
