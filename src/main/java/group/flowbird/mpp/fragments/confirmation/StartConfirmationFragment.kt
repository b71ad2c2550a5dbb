/*
 * Confirmation screen shown after a parking session starts; it offers a button to bookmark the
 * place and an OK button to go back. Once the view exists, each button handler first logs an
 * analytics event naming the chosen option and then acts. Screen tracking reports whether the
 * ticket is off-street or on-street, together with its location. Finishing only posts notification
 * 52 with no payload.
 */
package group.flowbird.mpp.fragments.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import group.flowbird.mpp.utils.NotificationCenter

class StartConfirmationFragment : BaseConfirmationFragment() {

    /**
     * No download-link action is offered on this screen.
     */
    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null
    override val trackScreenNameResId: Int = R.string.analytic_start_receipt_screen_name
    private fun onTrackEvent(optionSelected: String) {
        // The chosen option is sent under the selected-option key as the event's only parameter.
        val bundles = bundleOf(getString(R.string.analytic_selected_option) to optionSelected)
        trackEvent(getString(R.string.analytic_start_receipt_event_name), bundles)
    }

    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        NotificationCenter.notify(52)
    }

    override fun getScreenTrackedParams(): List<Pair<Int, String>>? {
        // Any confirmation model that is not an OrderConfirmationJson yields null, so no screen
        // parameters are reported.
        return (orderConfirmationModel as? OrderConfirmationJson)?.run {
            // A missing ticket or class compares unequal to the off-street class, so it counts as
            // on-street.
            val isOffParking = parkingTicket?.cls == PosClassType.OFF_STREET.cls
            listOf(
                R.string.analytic_selected_option to
                        getString(if (isOffParking) R.string.type_off_street_session else R.string.type_on_street_session),
                R.string.analytic_ticket_id to parkingTicket?.posLocation.toString()
            )
        }
    }

    private fun handleAddToBookmark(activity: AuthenticatedActivity, view: View) {
        onTrackEvent(getString(R.string.analytic_start_receipt_parking_toggle_add_action))
        // Clicks are disabled before the bookmark is created, so a second tap cannot start another
        // creation.
        view.isClickable = false
        createBookmark(activity)
    }

    private fun handleOkClick(view: View) {
        onTrackEvent(getString(R.string.analytic_start_receipt_toggle_return_action))
        onBackFragmentPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached only when activity is non-null; a non-null host of another
        // activity type makes the cast throw.
        super.onViewCreated(view, savedInstanceState)
        (activity as AuthenticatedActivity?)?.let { activity ->
            binding.run {
                addToBookmarkButton.setOnClickListener {
                   handleAddToBookmark(activity, it)
                }
                okButton.setOnClickListener{
                    handleOkClick(it)
                }
            }
        }
    }
}
