package group.flowbird.mpp.epurse.adapters

import android.view.View
import group.flowbird.mpp.epurse.viewModels.AbstractViewModel
import group.flowbird.mpp.epurse.views.AbstractViewHolder

/**
 * Click on a row of an [AbstractRecyclerViewAdapter]: hands the row's model to the adapter's
 * interface, if one is set.
 */
class OnItemClickListener<VMT : AbstractViewModel, VHT : AbstractViewHolder<VMT, *>>(
    private val model: VMT,
    private val adapter: AbstractRecyclerViewAdapter<VMT, *, VHT>,
    private val position: Int,
    private val viewHolder: VHT
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.adapterInterface?.onItemClick(model)
    }
}
