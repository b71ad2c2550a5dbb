/*
 * Wraps one bought product as the single-ticket case of the sealed inactive family, drawn with the
 * inactive layout.
 */
package group.flowbird.transit.fragment.viewpager

import easytick.response.model.datablock.BoughtProduct

data class SingleInactiveTicket(val ticketData: BoughtProduct,
                                val layout: Int = InProgressLayoutItem.IN_PROGRESS_INACTIVE
): InactiveBoughtProduct(ticketData, layout)
