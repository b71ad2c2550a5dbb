/*
 * Holds an aggregated group of inactive tickets as one list entry, drawn with the inactive layout
 * by default.
 */
package group.flowbird.transit.fragment.viewpager

import group.flowbird.transit.model.tickets.InactiveAggregationTicket

data class InactiveTicketsBlock(val ticketData: InactiveAggregationTicket,
                            val layout: Int = InProgressLayoutItem.IN_PROGRESS_INACTIVE): InProgressTicketViewData(layout)
