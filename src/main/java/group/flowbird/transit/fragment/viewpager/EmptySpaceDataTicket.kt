/*
 * Marks an empty slot in the in-progress list; its optional text defaults to null.
 */
package group.flowbird.transit.fragment.viewpager

data class EmptySpaceDataTicket(val data: String? = null,
                                val layout: Int = InProgressLayoutItem.IN_PROGRESS_EMPTY
): InProgressTicketViewData(layout = layout)
