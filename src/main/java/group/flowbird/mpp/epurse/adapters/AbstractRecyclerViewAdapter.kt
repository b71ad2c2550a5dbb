/*
 * Base RecyclerView adapter over a nullable list of view models: setData replaces the list and
 * redraws every row, and binding a row attaches a click listener built from its model, index and
 * holder, then binds the model.
 */
package group.flowbird.mpp.epurse.adapters

import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.epurse.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.epurse.viewModels.AbstractViewModel
import group.flowbird.mpp.epurse.views.AbstractViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

abstract class AbstractRecyclerViewAdapter<VMT : AbstractViewModel, AIT: RecyclerViewAdapterInterface<VMT>, VHT : AbstractViewHolder<VMT, AIT>>(
    items: List<VMT>? = null, var uiParams: UiParams? = null, var adapterInterface: AIT? = null
) : RecyclerView.Adapter<VHT>() {
    protected var items: List<VMT>? = items

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items != null) items!!.size else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Rebinds all rows on attach so they match the current list.
        notifyDataSetChanged()
    }

    fun setData(data: List<VMT>?) {
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: VHT, idx: Int) {
        items?.let {
            // An index past the list end leaves the row unbound.
            if (it.size > idx) {
                val model = it[idx]
                viewHolder.itemView.let {
                    it.setOnClickListener(
                        OnItemClickListener<VMT, VHT>(
                            model,
                            this,
                            idx,
                            viewHolder
                        )
                    )
                }
                // The adapter interface passed here may be null.
                viewHolder.bind(model, adapterInterface)
            }
        }
    }
}
