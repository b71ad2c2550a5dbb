package group.flowbird.transit.model.tickets

import easytick.response.model.datablock.BoughtProduct

/**
 * Inactive tickets of one kind shown together as a single row.
 */
data class InactiveAggregationTicket(val tickets: List<BoughtProduct>)
