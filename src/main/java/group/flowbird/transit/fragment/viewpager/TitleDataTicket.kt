/*
 * Carries a heading string for the list, drawn with the title layout by default.
 */
package group.flowbird.transit.fragment.viewpager

data class TitleDataTicket(val title: String,
                           val layout: Int = InProgressLayoutItem.IN_PROGRESS_TITLE
): InProgressTicketViewData(layout = layout)
