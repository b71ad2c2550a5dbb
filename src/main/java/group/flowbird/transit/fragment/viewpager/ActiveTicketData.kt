/*
 * Holds one active bought product and its remaining time, drawn with the active in-progress layout
 * by default.
 */
package group.flowbird.transit.fragment.viewpager

import easytick.response.model.datablock.BoughtProduct

data class ActiveTicketData(val boughtProduct: BoughtProduct,
                            val remainingTime: Int,
                            val layout: Int = InProgressLayoutItem.IN_PROGRESS_ACTIVE): InProgressTicketViewData(
    layout = layout)
