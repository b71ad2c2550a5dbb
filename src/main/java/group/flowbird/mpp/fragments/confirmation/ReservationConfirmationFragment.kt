/*
 * Confirmation screen for a reservation, whose finish action picks where the user lands. An
 * offstreet extension goes back and posts code 24. Otherwise the session start is compared with
 * the current time in the order's time zone, and code 5 targets either the active or the upcoming
 * list under parkingFragment. A null model falls back to the active list.
 */
package group.flowbird.mpp.fragments.confirmation

import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.fragments.ActiveParkingListFragment
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.arrive.upcoming.UpcomingArriveListFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.getCurrentTime
import java.time.ZoneId

class ReservationConfirmationFragment : BaseConfirmationFragment() {

    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null

    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        (confirmationModel as OrderConfirmationJson?)?.let { json ->
            val startDate = json.startDate
            if (json.ticketMode == TicketMode.OFFSTREET_EXTEND) {
                // Steps back from this screen before posting code 24.
                context.onBackPressed()
                NotificationCenter.notify(24)
            } else {
                // Sessions that have already started go to the active list, others to upcoming
                val canonicalName =
                    if (getCurrentTime(ZoneId.of(json.timeZone)).toEpochSecond() - startDate!!.toEpochSecond() > 0) {
                        ActiveParkingListFragment::class.java.canonicalName
                    } else {
                        UpcomingArriveListFragment::class.java.canonicalName
                    }
                NotificationCenter.notify(
                    5,
                    NoTitleActivity.BottomNavData(
                        R.id.parkingFragment,
                        BaseMySessionsFragment.createArguments(canonicalName)
                    )
                )
            }
        } ?: NotificationCenter.notify(
            5, NoTitleActivity.BottomNavData(
                R.id.parkingFragment,
                BaseMySessionsFragment.createArguments(ActiveParkingListFragment::class.java.canonicalName)
            )
        )
    }
}
