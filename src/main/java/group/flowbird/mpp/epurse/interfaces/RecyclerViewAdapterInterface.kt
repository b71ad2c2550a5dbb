/*
 * Declares a click callback that a list adapter uses to report the tapped item's view model.
 */
package group.flowbird.mpp.epurse.interfaces

import group.flowbird.mpp.epurse.viewModels.AbstractViewModel

interface RecyclerViewAdapterInterface<VMT : AbstractViewModel> {
    fun onItemClick(item: VMT)
}
