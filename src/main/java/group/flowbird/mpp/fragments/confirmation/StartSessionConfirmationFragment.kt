/*
 * Confirmation screen for a started session whose finish action posts notification 5 with
 * bottom-navigation data aimed at the my-sessions destination. Its arguments are built to open
 * ActiveParkingListFragment. Apart from this, it only sets its analytics screen name and offers no
 * download link.
 */
package group.flowbird.mpp.fragments.confirmation

import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.ActiveParkingListFragment
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter

class StartSessionConfirmationFragment : BaseConfirmationFragment() {

    override val trackScreenNameResId: Int = R.string.analytic_session_confirmation_screen_name
    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null

    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        val bottomNavData = NoTitleActivity.BottomNavData(
            id = R.id.mySessionsFragment,
            bundle = BaseMySessionsFragment.createArguments(ActiveParkingListFragment::class.java.canonicalName)
        )
        NotificationCenter.notify(5, bottomNavData)
    }
}
