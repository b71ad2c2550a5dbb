/*
 * Confirmation screen after a plate update, with no download action. Finishing posts notification
 * code 45 and then code 5 with bottom-nav data for parkingFragment.
 */
package group.flowbird.mpp.fragments.confirmation

import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter

class PlateUpdateConfirmationFragment : BaseConfirmationFragment(){
    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null

    override val trackScreenNameResId: Int
        get() = R.string.analytics_screen_plate_update_confirmation

    override fun finishAction(
        context: AbstractActivity,
        confirmationModel: ConfirmationModel?
    ) {
        NotificationCenter.notify(45)

        // Here the nav data carries only the destination id, with no fragment arguments.
        NotificationCenter.notify(
            5, NoTitleActivity.BottomNavData(
                R.id.parkingFragment
            )
        )

    }

}
