/*
 * Wraps a bought product as the blocked case of the sealed inactive family, drawn with the
 * inactive layout.
 */
package group.flowbird.transit.fragment.viewpager

import easytick.response.model.datablock.BoughtProduct

data class BlockedTicketBlock(val ticketData: BoughtProduct,
                              val layout: Int = InProgressLayoutItem.IN_PROGRESS_INACTIVE
): InactiveBoughtProduct(ticketData, layout)
