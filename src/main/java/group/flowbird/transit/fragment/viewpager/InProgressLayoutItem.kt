/*
 * Maps each kind of in-progress list entry to an Android layout resource ID. The view-data classes
 * in this package use these IDs as the default layout they pass to their parent.
 */
package group.flowbird.transit.fragment.viewpager

import group.flowbird.transit.R

class InProgressLayoutItem {
    companion object{
        /**
         * Eight of these constants share item_gep_in_progress, so a view type chosen from the ID
         * alone cannot tell those kinds apart.
         */
        const val IN_PROGRESS_OPEN_PAYMENT = R.layout.item_gep_in_progress
        const val IN_PROGRESS_ONE_DAY_EVENT = R.layout.item_gep_in_progress
        const val IN_PROGRESS_EMPTY = R.layout.item_in_progress_empty

        const val IN_PROGRESS_SIMPLE_CARD = R.layout.item_gep_in_progress
        const val IN_PROGRESS_CINEMA_MOVIE = R.layout.item_gep_in_progress
        const val IN_PROGRESS_CINEMA_SUBSCRIPTION = R.layout.item_gep_in_progress
        const val IN_PROGRESS_GROUP_ONE_DAY_EVENT = R.layout.item_gep_in_progress
        const val IN_PROGRESS_SUSPENDED_SECTION = R.layout.item_gep_in_progress
        const val IN_PROGRESS_NOT_USABLE_SECTION = R.layout.item_gep_in_progress

        /**
         * Default layout for the inactive entry classes shown here, including the sealed base.
         */
        const val IN_PROGRESS_INACTIVE = R.layout.item_in_progress_inactive
        const val IN_PROGRESS_ACTIVE = R.layout.item_in_progress_active
        const val IN_PROGRESS_TITLE = R.layout.item_in_progress_title_data
    }
}
