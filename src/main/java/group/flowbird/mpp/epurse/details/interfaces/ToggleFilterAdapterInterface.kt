/*
 * Callback for the toggle filter list: row taps come through the inherited interface, and onApply
 * receives the chosen filter, which may be null.
 */
package group.flowbird.mpp.epurse.details.interfaces

import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter
import group.flowbird.mpp.epurse.interfaces.RecyclerViewAdapterInterface

interface ToggleFilterAdapterInterface : RecyclerViewAdapterInterface<ToggleFilter> {
    fun onApply(selectedItem: ToggleFilter?)
}
