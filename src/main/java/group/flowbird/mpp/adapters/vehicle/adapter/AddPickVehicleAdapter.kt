/*
 * Shows pages of LocalVehicle through PickVehicleViewHolder, which gets the branding params and
 * the pick callback when it is created. The DIFF callback lets the paged list redraw only changed
 * rows: rows match by id and are redrawn when the vehicles are no longer equal.
 */
package group.flowbird.mpp.adapters.vehicle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.vehicle.viewHolder.PickVehicleViewHolder
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * The vehicles to pick from, page by page; a tap on a row hands its vehicle to onPick.
 */
class AddPickVehicleAdapter(private val uiParams: UiParams, private val onPick: (LocalVehicle) -> Unit) :
    PagedListAdapter<LocalVehicle, PickVehicleViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PickVehicleViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pick_vehicle_item, parent, false), uiParams, onPick
    )

    /**
     * For a page that is not yet loaded, getItem may return null, and that null goes straight to
     * updateUI.
     */
    override fun onBindViewHolder(holder: PickVehicleViewHolder, position: Int) = holder.updateUI(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LocalVehicle>() {
            override fun areItemsTheSame(oldItem: LocalVehicle, newItem: LocalVehicle) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: LocalVehicle, newItem: LocalVehicle) = oldItem == newItem
        }
    }
}
