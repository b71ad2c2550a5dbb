/*
 * Shows toggle filters as a single-choice list. A tap stores the tapped filter in selectedItem,
 * unchecks every other filter, redraws all rows and then passes the filter to the optional
 * callback. Filling each row is left to the view holder.
 */
package group.flowbird.mpp.epurse.details.adapters

import android.view.View
import android.view.ViewGroup
import group.flowbird.mpp.epurse.adapters.AbstractRecyclerViewAdapter
import group.flowbird.mpp.epurse.details.interfaces.ToggleFilterAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter
import group.flowbird.mpp.epurse.details.views.ToggleFilterViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class ToggleFilterAdapter (items: List<ToggleFilter>?, uiParams: UiParams, adapterInterface: ToggleFilterAdapterInterface?) :
    AbstractRecyclerViewAdapter<ToggleFilter, ToggleFilterAdapterInterface, ToggleFilterViewHolder>(items, uiParams, adapterInterface) {

    /**
     * Stays null until a row is tapped.
     */
    var selectedItem: ToggleFilter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewId: Int): ToggleFilterViewHolder {
        return ToggleFilterViewHolder(parent, uiParams)
    }

    override fun onBindViewHolder(viewHolder: ToggleFilterViewHolder, idx: Int) {
        // A local copy lets the null check smart-cast and gives the click listener a fixed list to
        // loop over.
        val items = items
        // A missing list or an index past its end leaves the row unbound.
        if (items == null || items.size <= idx) {
            return
        }
        val filter: ToggleFilter = items[idx]
        viewHolder.itemView.setOnClickListener( object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                selectedItem = filter
                // Only the clicked filter stays checked
                for (filter in items) {
                    filter.isChecked = filter == selectedItem
                }
                // A full refresh is needed because the row that was checked before changes too,
                // not only the tapped one.
                notifyDataSetChanged()
                adapterInterface?.onItemClick(filter)
            }
        })
        // The holder gets the callback too, so it can wire its own controls.
        viewHolder.bind(filter, adapterInterface)
    }
}
