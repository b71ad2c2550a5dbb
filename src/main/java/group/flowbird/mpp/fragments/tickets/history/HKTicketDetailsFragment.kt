/*
 * Adapts the ticket details screen for this variant. It fills the location field with a translated
 * parking-space label followed by the order's space, makes the field visible and colours its text
 * and drawables. It also supplies fixed icon and table colours taken from the shared UI
 * parameters.
 */
package group.flowbird.mpp.fragments.tickets.history

import android.view.View

import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables

class HKTicketDetailsFragment: TicketDetailsFragment() {

    override fun initLocation(orderDetails: OrderConfirmationJson) {
        // Nothing runs while the binding is null, and the !! on lastParkingTicketOrder throws if
        // the order has no parking ticket order.
        ticketDetailsBinding?.ticketLocationDetailsField?.apply {
            text =
                "${getTranslatedString(R.string.parking_space)}: ${orderDetails.lastParkingTicketOrder!!.space}"
            visibility = View.VISIBLE
            applyTextColor(uiParams.black100)
            applyColorTintOnTextViewDrawables(uiParams.primaryIcon100)
        }
    }

    override val iconColor: Int
        get() = uiParams.primaryIcon100

    override val tableColors: Triple<Int, Int, Int>
        get() = Triple(uiParams.white100, uiParams.white100, uiParams.white100)

    override val tableIconsColors: Pair<Int, Int>
        get() = Pair(uiParams.primaryIcon100, uiParams.primary100)
}
