/*
 * Confirmation screen for a stopped session. Its finish action posts notification 25 and then
 * notification 5 with bottom-navigation data for the my-sessions destination, with arguments built
 * to show HistoryListFragment. It offers no download link and otherwise relies on
 * BaseConfirmationFragment.
 */
package group.flowbird.mpp.fragments.confirmation

import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter

class StopSessionConfirmationFragment : BaseConfirmationFragment() {
    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null
    override val trackScreenNameResId: Int = R.string.analytic_session_stop_confirmation_screen_name
    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        NotificationCenter.notify(25)
        // This uses the same navigation target and notification order as
        // StopConfirmationFragment's finish action.
        val bottomNavData = NoTitleActivity.BottomNavData(
            id = R.id.mySessionsFragment,
            bundle = BaseMySessionsFragment.createArguments(HistoryListFragment::class.java.canonicalName)
        )
        NotificationCenter.notify(5, bottomNavData)
    }
}
