package group.flowbird.mpp.ticketActions

import android.view.View
import android.widget.Button
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.analytics.FATrackManager
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.fragments.TicketActionFragment
import group.flowbird.mpp.whitebranding.ui.common.UiParamsPresenter

/**
 * One action on a ticket shown by a TicketActionFragment: initActionsViews sets up its button.
 */
abstract class AbstractTicketActions(private val ticketActionFragment: TicketActionFragment) {

    abstract fun initActionsViews()

    fun getTicketActionFragment(): TicketActionFragment = ticketActionFragment

    fun getRepository(): FlowbirdRepository = ticketActionFragment.getFlowbirdRepository()

    fun getUiParamsPresenter(): UiParamsPresenter? = ticketActionFragment.context?.let { UiParamsPresenter(it) }

    fun getFaTrackManager(): FATrackManager = (ticketActionFragment.requireActivity() as AbstractActivity).faTrackManager

    /** The button is shown, with the listener, only when the action is available. */
    protected fun initTicketActionView(button: Button, available: Boolean, listener: View.OnClickListener) {
        button.visibility = if (available) View.VISIBLE else View.GONE
        button.setOnClickListener(listener)
    }
}
