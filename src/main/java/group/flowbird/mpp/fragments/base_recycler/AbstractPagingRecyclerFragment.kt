/*
 * Builds a paged list screen without a layout file. initViewBinding makes a RecyclerView that is
 * itself the binding's root. onViewCreated attaches the adapter and observes the paged lists built
 * from createDataSourceFactory, PAGE_SIZE items per page. Each new list goes to the adapter, which
 * compares items by equality and binds each row with the item before it.
 */
package group.flowbird.mpp.fragments.base_recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment

/**
 * A screen listing the items of createDataSourceFactory page by page as the list scrolls. Each
 * row is a ViewHolder made by onCreateViewHolder; its updateUI gets the row's item and the one
 * before it, and a tap on it goes to onItemClick.
 */
abstract class AbstractPagingRecyclerFragment<T : Any> : HeaderAbstractFragment() {

    val adapter = PagingAdapter()

    abstract fun createDataSourceFactory(): DataSource.Factory<Int, T>

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    open fun getItemViewType(position: Int): Int = 0

    open fun onItemClick(item: T) {}

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val list = RecyclerView(inflater.context).apply {
            id = R.id.recycler_view
            layoutManager = LinearLayoutManager(context)
        }
        // ViewBinding has a single method, so the lambda returns the list as root; its id lets
        // onViewCreated find it again.
        return ViewBinding { list }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = adapter
        LivePagedListBuilder(createDataSourceFactory(), PAGE_SIZE).build()
            .observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    inner class PagingAdapter : PagedListAdapter<T, ViewHolder>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Equality decides identity too, so an item whose fields changed counts as a different
         * item.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

        override fun getItemViewType(position: Int) = this@AbstractPagingRecyclerFragment.getItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            this@AbstractPagingRecyclerFragment.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.updateUI(if (position > 0) getItem(position - 1) else null, getItem(position))

        // An index outside the list, such as -1 during a layout change, gives null, so that tap is
        // ignored.
        fun itemAt(position: Int): T? = if (position in 0 until itemCount) getItem(position) else null
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The position is read at tap time, so rows moved since binding still report their
            // current item.
            itemView.setOnClickListener { adapter.itemAt(bindingAdapterPosition)?.let { onItemClick(it) } }
        }

        open fun updateUI(prevItem: T?, item: T?) {}
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
