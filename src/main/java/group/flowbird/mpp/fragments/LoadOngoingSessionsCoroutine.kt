/*
 * Fetches ACTIVE-mode orders through BaseRepository.safeApiCall and branches on the HttpResult. A
 * non-empty list shows a dialog offering to cancel an ongoing session, an empty or null list opens
 * the QR scanner, and an error goes to the fragment's unsuccessful-response handler. The dialog's
 * button handlers are companion functions that get the fragment and list as arguments, so they
 * keep no state of their own.
 */
package group.flowbird.mpp.fragments

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult

class LoadOngoingSessionsCoroutine(
    private val fragment: ParkingMapFragment,
    private val activity: AbstractActivity
) {
    suspend fun load() {
        when (val httpResult =
            BaseRepository.safeApiCall { FetchAllOrdersCoroutine().fetchAllOrders() }) {
            is HttpResult.Success -> {
                val ongoingSessions = httpResult.data
                // A null body counts as empty here, because the null-safe call yields null and
                // null == true is false, so the scanner opens.
                if (ongoingSessions?.isNotEmpty() == true) {
                    AlertDialog.Builder(activity)
                        .setMessage(
                            activity.getTranslatedString(R.string.active_ongoing_session_message)
                        )
                        .setNegativeButton(
                            activity.getTranslatedString(R.string.not_now),
                            DialogInterface.OnClickListener(LoadOngoingSessionsCoroutine::onNegativeClick)
                        )
                        .setPositiveButton(
                            activity.getTranslatedString(R.string.yes)
                        ) { dialog: DialogInterface, which: Int ->
                            onPositiveClick(
                                fragment,
                                ongoingSessions,
                                dialog,
                                which
                            )
                        }
                        .create()
                        .show()
                } else {
                    fragment.openQrScanner()
                }
            }

            is HttpResult.Error -> {
                fragment.onUnSuccessResponse(httpResult.parkeonApiError)
            }
        }
    }

    companion object {

        private fun onPositiveClick(
            fragment: ParkingMapFragment,
            activeSessions: List<SearchOderItemJson>,
            dialog: DialogInterface,
            which: Int
        ) {
            // Only the first session's id is cancelled even when the list holds several, and the
            // !! throws if that id is null.
            fragment.viewModel.cancelOngoingSession(activeSessions.first().id!!)
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Public so it can be passed as a method reference to DialogInterface.OnClickListener; it
         * only dismisses the dialog.
         */
        fun onNegativeClick(dialog: DialogInterface, which: Int) {
            dismissDialog(dialog, which)
        }
    }
}
