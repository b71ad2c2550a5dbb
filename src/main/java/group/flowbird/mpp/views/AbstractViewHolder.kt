/*
 * Base class for RecyclerView holders that inflates the given layout into the parent and binds a
 * typed view model through an optional adapter interface.
 */
package group.flowbird.mpp.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import group.flowbird.mpp.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.model.viewModels.AbstractViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

open abstract class AbstractViewHolder<VMT: AbstractViewModel, AIT: RecyclerViewAdapterInterface<VMT>>(
    parent: ViewGroup,
    layoutId: Int,
    protected val uiParams: UiParams? = null
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    /**
     * Callers may omit the adapter interface, and subclasses must handle it being null.
     */
    abstract fun bind(viewModel: VMT, adapterInterface: AIT? = null)
}
