package group.flowbird.transit.fragment.viewpager

/**
 * One row of the tickets list; layout is the row's layout resource, exposed by each kind.
 */
sealed class InProgressTicketViewData(layout: Int)
