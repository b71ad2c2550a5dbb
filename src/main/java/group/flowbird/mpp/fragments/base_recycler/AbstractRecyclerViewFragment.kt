package group.flowbird.mpp.fragments.base_recycler

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.utils.RecyclerItemDecoration

/**
 * A screen listing items of type T in the recycler_view of its layout; each row is a ViewHolder
 * made by onCreateViewHolder and filled by its updateUI.
 */
abstract class AbstractRecyclerViewFragment<T> : HeaderAbstractFragment() {

    val adapter = RecyclerAdapter()

    /** Colour behind the rows, or null to keep the layout's. */
    open val recyclerBGColor: Int?
        get() = uiParams.mainBGColor

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    open fun getItemViewType(position: Int): Int = 0

    open fun getItemDecoration(context: Context): RecyclerItemDecoration? =
        RecyclerItemDecoration(context.resources.getDimensionPixelSize(R.dimen.small))

    /** What a tap on a row does with its position, or null when rows are not tappable. */
    open fun getOnClickAction(): ((position: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            getItemDecoration(context)?.let { addItemDecoration(it) }
            recyclerBGColor?.let { setBackgroundColor(it) }
            adapter = this@AbstractRecyclerViewFragment.adapter
        }
    }

    inner class RecyclerAdapter : RecyclerView.Adapter<ViewHolder>() {

        private val items = mutableListOf<T>()

        fun setItems(newItems: List<T>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        fun getItemByIndex(index: Int): T? = items.getOrNull(index)

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = this@AbstractRecyclerViewFragment.getItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            this@AbstractRecyclerViewFragment.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.updateUI(position)
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            getOnClickAction()?.let { action -> itemView.setOnClickListener { action(bindingAdapterPosition) } }
        }

        open fun updateUI(position: Int) {}
    }
}
