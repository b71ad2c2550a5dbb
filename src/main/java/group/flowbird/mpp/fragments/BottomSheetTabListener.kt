/*
 * Swaps the bottom sheet's content when a tab is picked. The selected tab's label is matched
 * against translated strings, the fragment builds the matching view, and the sheet height is then
 * refreshed.
 */
package group.flowbird.mpp.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.BottomSheetFillBinding
import group.flowbird.mpp.db.HKPos
import group.flowbird.mpp.model.pojo.map.pos.Pos

internal class BottomSheetTabListener(
    private val binding: BottomSheetFillBinding,
    private val fragment: ParkingMapFragment,
    private val context: Context,
    private val inflater: LayoutInflater,
    private val hkPos: HKPos,
    private val pos: Pos,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Cleared first so only one tab's view sits in the container; an unmatched label leaves it
        // empty.
        binding.container.removeAllViews()

        // Matching is by displayed text, so a null tab yields "null" and falls to else.
        val view: View? = when (tab?.text.toString()) {
            this.fragment.getTranslatedString(R.string.pos_details) ->
                fragment.createDetailsView(context, inflater, hkPos, pos)

            this.fragment.getTranslatedString(R.string.hours) ->
                fragment.createHoursTabView(inflater, pos)

            else -> null
        }

        view?.let { binding.container.addView(it) }
        // Called even when nothing was added, so the height follows an emptied container too.
        this.fragment.binding.bottomSheet.updateHeight()
    }

    /**
     * Reselecting does nothing, so the current view is kept and not rebuilt.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
