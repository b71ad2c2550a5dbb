/*
 * Sealed base for inactive bought-product entries, so its subclasses must share this package and
 * module; it exposes the product as ticket.
 */
package group.flowbird.transit.fragment.viewpager

import easytick.response.model.datablock.BoughtProduct

sealed class InactiveBoughtProduct(
    val ticket: BoughtProduct,
    layoutInactive: Int = InProgressLayoutItem.IN_PROGRESS_INACTIVE
): InProgressTicketViewData(layout = layoutInactive)
