/*
 * Shows the user's parking sessions as two tabs. The first tab is the history list and the second
 * is the active parking list. Any widget action values found in this fragment's arguments are
 * forwarded to the active parking page, so a launch from the widget reaches that tab.
 */
package group.flowbird.mpp.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment
import group.flowbird.mpp.widget.FlowbirdWidget

class MySessionsFragment(
    override val trackScreenNameResId: Int? = null
) : BaseMySessionsFragment() {
    /**
     * Read once when the fragment is constructed, so uiParams must already be usable at that
     * point.
     */
    private val tabsBackgroundColor = uiParams.primary100

    override fun onTabSelected(position: Int) {
        // NO_OP
    }
    override fun getTabsBGColor(): Int = tabsBackgroundColor

    /**
     * The tab order follows the list order: history first, active parking second. Each Int is the
     * string resource for that tab's title.
     */
    override fun getPagesWithNames(): ArrayList<Pair<Fragment, Int>> {
        return arrayListOf(
            Pair(HistoryListFragment(), R.string.parameters_past_tickets_section_name),
            Pair(ActiveParkingListFragment().also {
                // For each key that is present, the code assigns a new bundle holding only that
                // key. If several keys are present, the last one in APP_ACTION_KEYS_FROM_WIDGET
                // order is the one that remains.
                FlowbirdWidget.APP_ACTION_KEYS_FROM_WIDGET.forEach { key ->
                    arguments?.getString(key)?.let { text ->
                        it.arguments = bundleOf(key to text)
                    }
                }
            }, R.string.parameters_active_parking_section_name)
        )
    }
}
