/*
 * Confirmation screen for a paid fine, built on BaseConfirmationFragment. Its download link acts
 * only on a "confirmed" order, running handleConfirmedOrder behind a progress bar. Finishing posts
 * notification code 5 with bottom-nav data for parkingFragment and the history list, and view
 * setup relabels the paid amount as a fine amount.
 */
package group.flowbird.mpp.fragments.confirmation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ProgressBarJobUtils
import kotlinx.coroutines.launch

class FinesConfirmationFragment : BaseConfirmationFragment(){

    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = { context, _ ->
        if(orderConfirmationModel?.orderStatus == "confirmed") {

            with(ProgressBarJobUtils) {
                // Launched in the host activity's lifecycleScope, not the fragment's, so the job
                // follows the activity's lifecycle; the progress bar visibility is managed for
                // that job.
                context.lifecycleScope.launch {
                    handleConfirmedOrder(context, this@FinesConfirmationFragment)
                }.manageProgressbarVisibility()
            }

        }
    }

    override val trackScreenNameResId: Int
        get() = R.string.analytics_screen_fine_confirmation

    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {

        NotificationCenter.notify(
            5,
            NoTitleActivity.BottomNavData(
                R.id.parkingFragment,
                BaseMySessionsFragment.createArguments(HistoryListFragment::class.java.canonicalName)
            )
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paidAmountLabel.text = getString(R.string.fine_amount)
    }

}
