/*
 * Confirmation screen shown after a parking session stops. When its view is created, it logs one
 * end-of-receipt analytics event carrying order details. Its OK button logs a return event before
 * going back. Finishing posts notification 25 and then notification 5 with bottom-navigation data
 * aimed at the my-sessions destination, with arguments for the history list.
 */
package group.flowbird.mpp.fragments.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.toUTC

class StopConfirmationFragment : BaseConfirmationFragment() {
    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null
    override val trackScreenNameResId: Int = R.string.analytic_stop_confirmation_screen_name

    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        // Notification 25 is posted first, with no payload, before the navigation notification.
        NotificationCenter.notify(25)
        val bottomNavData = NoTitleActivity.BottomNavData(
            id = R.id.mySessionsFragment,
            bundle = BaseMySessionsFragment.createArguments(HistoryListFragment::class.java.canonicalName)
        )
        NotificationCenter.notify(5, bottomNavData)
    }

    private fun buildTrackingBundle(): Bundle? {
        // Only an OrderConfirmationJson can supply these fields; any other model returns null, and
        // that null is passed to trackEvent.
        val orderConfirmation = orderConfirmationModel as? OrderConfirmationJson ?: return null
        // A null ticket or class counts as on-street.
        val offStreetBookmark: Boolean = orderConfirmation.parkingTicket?.cls == PosClassType.OFF_STREET.cls
        return bundleOf(
            getString(R.string.analytic_selected_option) to getString(if (offStreetBookmark) R.string.type_off_street_session else R.string.type_on_street_session) ,
            getString(R.string.analytic_ticket_id) to orderConfirmation.parkingTicket?.posLocation,
            getString(R.string.analytic_end_date) to orderConfirmation.endDate?.toUTC().toString(),
            getString(R.string.analytic_order_id) to orderConfirmation.id,
            getString(R.string.analytic_currency) to orderConfirmation.currency?.currencyCode,
            getString(R.string.analytic_duration) to orderConfirmation.lastParkingTicketOrder?.duration,
            getString(R.string.analytic_amount) to orderConfirmation.parkingAmount,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so recreating the view logs the end event again.
        trackEvent(getString(R.string.analytic_stop_receipt_end_event_name), buildTrackingBundle())
        binding.run {
            okButton.setOnClickListener{
                handleOkClick(it)
            }
        }
    }

    private fun handleOkClick(view: View) {
        // The return event carries no parameters.
        trackEvent(getString(R.string.analytic_stop_receipt_toggle_return_action), null)
        onBackFragmentPressed()
    }

}
