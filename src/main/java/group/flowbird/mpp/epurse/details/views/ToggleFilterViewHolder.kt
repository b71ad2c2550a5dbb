/*
 * Shows one filter option as a toggle button whose label and checked state come from the
 * ToggleFilter model. bind only writes that state onto the button and registers no listener.
 */
package group.flowbird.mpp.epurse.details.views

import android.view.ViewGroup
import android.widget.ToggleButton
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyTextColorOnToggleButton
import group.flowbird.mpp.epurse.details.interfaces.ToggleFilterAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter
import group.flowbird.mpp.epurse.views.AbstractViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class ToggleFilterViewHolder(
    parent: ViewGroup,
    uiParams: UiParams? = null,
) : AbstractViewHolder<ToggleFilter, ToggleFilterAdapterInterface>(
    parent,
    R.layout.e_purse_toggle_filter_item,
    uiParams,
) {

    private val toggleButton: ToggleButton = itemView.findViewById(R.id.btnType)

    override fun bind(model: ToggleFilter, adapterInterface: ToggleFilterAdapterInterface?) {
        toggleButton.text = model.title
        // This is set on every bind because a recycled holder keeps the previous item's checked
        // state.
        toggleButton.isChecked = model.isChecked
        uiParams?.also {
            // The marked-value brand color is applied only when uiParams was given.
            toggleButton.applyTextColorOnToggleButton(it.ePurseMarkedValueTextColor)
        }
    }
}
