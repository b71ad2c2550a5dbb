/*
 * Base for RecyclerView view holders that inflate their own item layout into the parent without
 * attaching it. It keeps optional UiParams for subclasses to style with, and leaves the binding of
 * a VMT model to them.
 */
package group.flowbird.mpp.epurse.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.epurse.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.epurse.viewModels.AbstractViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

abstract class AbstractViewHolder<VMT : AbstractViewModel, AIT : RecyclerViewAdapterInterface<VMT>>(
    parent: ViewGroup, layoutId: Int, uiParams: UiParams? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
) {
    protected val uiParams: UiParams? = uiParams

    abstract fun bind(model: VMT, adapterInterface: AIT? = null)
}
