package group.flowbird.mpp.adapters

import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.model.viewModels.AbstractViewModel
import group.flowbird.mpp.views.AbstractViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Basic Adapter class that wraps all the boilerplate and the callback of the ViewHolder
 */
abstract class AbstractRecyclerViewAdapter<VMT : AbstractViewModel, AIT : RecyclerViewAdapterInterface<VMT>, VHT : AbstractViewHolder<VMT, AIT>>(items: List<VMT>? = null, uiParams: UiParams? = null, adapterInterface: AIT? = null) : RecyclerView.Adapter<VHT>() {

    /**
     * Retains the dataset
     */
    protected var items: List<VMT>? = items

    /**
     * Retains the UI params to apply to the ViewHolder
     */
    var uiParams: UiParams? = uiParams

    /**
     * Ability to provide a callback to your Fragment/Activity
     */
    var adapterInterface: AIT? = adapterInterface

    /**
     * @inheritDoc
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * @inheritDoc
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Rebinds everything on attach so items given before the adapter was attached are shown.
        notifyDataSetChanged()
    }

    /**
     * Used to update the dataset
     */
    fun setData(data: List<VMT>?) {
        items = data
        // Always a full refresh with no diffing, so every visible row is rebound even if only one
        // item changed.
        notifyDataSetChanged()
    }

    /**
     * Retrieve the the correct view model with the position and delegate to the ViewHolder class to manage that model
     * Set the click even to the callback implement to trigger when the user hits this view
     * Apply the cell's background color when it has no background yet
     */
    override fun onBindViewHolder(viewHolder: VHT, position: Int) {

        items?.let {

            // A position beyond the current list binds nothing, so the holder keeps whatever it
            // showed before instead of throwing.
            if(it.size > position) {
                val model = it[position]
                uiParams?.let { params ->
                    if(viewHolder.itemView.background == null) {
                        // Runs only when the view has no background, so a background from the
                        // layout or an earlier bind is kept; a recycled view therefore keeps its
                        // first color even if uiParams changes later.
                        viewHolder.itemView.setBackgroundColor(params.subViewBGColor)
                    }
                }

                // Replaced on every bind so a recycled view reports the model at its current
                // position, not the one it was first bound to.
                viewHolder.itemView.setOnClickListener {
                    adapterInterface?.onItemClick(model)
                }

                viewHolder.bind(model, adapterInterface)
            }

        }
    }

}
