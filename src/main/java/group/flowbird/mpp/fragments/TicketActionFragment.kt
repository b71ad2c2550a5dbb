package group.flowbird.mpp.fragments

import android.content.Intent
import group.flowbird.mpp.activities.GASWarningActivity
import group.flowbird.mpp.di.FlowbirdRepository

/**
 * A screen that offers actions on a ticket (see ticketActions): it gives them the repository and
 * the phone verification warning that stops an action.
 */
abstract class TicketActionFragment : ScreenTrackAbstractFragment() {

    // The property's own getter already has the name getFlowbirdRepository on the JVM.
    @JvmName("ticketActionsRepository")
    fun getFlowbirdRepository(): FlowbirdRepository = flowbirdRepository

    fun goToGASWarningActivity() = startActivity(Intent(requireContext(), GASWarningActivity::class.java))
}
