/*
 * Shows e-purse operations in a RecyclerView through the generic base adapter, which holds the
 * items, UI params and callback interface. This class only decides how a row's view holder is
 * made.
 */
package group.flowbird.mpp.epurse.details.adapters

import android.view.ViewGroup
import group.flowbird.mpp.epurse.adapters.AbstractRecyclerViewAdapter
import group.flowbird.mpp.epurse.details.interfaces.OperationAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.EPurseOperation
import group.flowbird.mpp.epurse.details.views.EPurseOperationViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class EPurseOperationListAdapter (items: List<EPurseOperation>?, uiParams: UiParams, operationInterface: OperationAdapterInterface) :
    AbstractRecyclerViewAdapter<EPurseOperation, OperationAdapterInterface, EPurseOperationViewHolder>(items, uiParams, operationInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewId: Int): EPurseOperationViewHolder {
        // Every view type gets the same holder, because viewId is ignored; the holder is styled
        // with the shared uiParams.
        return EPurseOperationViewHolder(parent, uiParams)
    }
}
