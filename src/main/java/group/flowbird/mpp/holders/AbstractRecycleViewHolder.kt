/*
 * Base RecyclerView holder whose subclasses fill their view from one item of type T.
 */
package group.flowbird.mpp.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRecycleViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindView(item: T)

}
