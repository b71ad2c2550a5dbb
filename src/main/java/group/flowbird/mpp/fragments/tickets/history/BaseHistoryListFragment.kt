/*
 * Shows past orders in a paged list whose page keys are server page numbers, starting at 1.
 * createDataSourceFactory gives the paging library a HistoryDataSource. loadInitial fetches page
 * 1, and each result passes the next page number on, which the library later hands to loadAfter,
 * until that number is null. Failed loads go to the base source's retry helpers. A tap opens the
 * order's details by its id.
 */
package group.flowbird.mpp.fragments.tickets.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment
import group.flowbird.mpp.fragments.base_recycler.BasePagedDataSource
import group.flowbird.mpp.fragments.base_recycler.NetworkState
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The user's past tickets, one server page at a time. A tap on a ticket opens its details in
 * detailsFragmentClassName.
 */
abstract class BaseHistoryListFragment : AbstractPagingRecyclerFragment<SearchOderItemJson>() {

    /**
     * Passed unchanged to screenManager as the screen that shows a tapped ticket.
     */
    abstract val detailsFragmentClassName: String?

    private companion object {
        /** Tickets asked for per server page; the same for every page so that pages don't overlap. */
        const val PAGE_SIZE = 20
    }

    override fun createDataSourceFactory(): DataSource.Factory<Int, SearchOderItemJson> =
        object : DataSource.Factory<Int, SearchOderItemJson>() {
            // The factory makes a new source each time the paging library asks. Its loads run in
            // the fragment's lifecycleScope, so they are cancelled when the fragment is destroyed.
            override fun create() = HistoryDataSource(lifecycleScope)
        }

    /** Each ticket row is inflated from this layout, given as its view type. */
    override fun getItemViewType(position: Int): Int = R.layout.history_ticket_item

    override fun onItemClick(item: SearchOderItemJson) {
        // A ticket without an id opens nothing.
        val orderId = item.id ?: return
        screenManager?.goToFragment(detailsFragmentClassName, TicketDetailsFragment.createArguments(orderId))
    }

    inner class HistoryDataSource(private val scope: CoroutineScope) : BasePagedDataSource<SearchOderItemJson>(scope) {

        override fun loadInitial(
            params: PageKeyedDataSource.LoadInitialParams<Int>,
            callback: PageKeyedDataSource.LoadInitialCallback<Int, SearchOderItemJson>
        ) {
            // LOADING is posted before the request is launched, and initialLoadComplete runs on
            // success.
            initialLoad.postValue(NetworkState.LOADING)
            scope.launch {
                when (val result = BaseRepository.safeApiCallPaged { Rest.searchOrders(1, PAGE_SIZE, ParkingSessionMode.PAST) }) {
                    is HttpResult.Success -> {
                        initialLoadComplete()
                        val page = result.data
                        // The previous key is null because the list starts at page 1. The next key
                        // is 2 only when the server reports more than one page: with pages = 3 the
                        // next key is 2, and with pages = 1 or pages missing it is null, so
                        // nothing more loads.
                        callback.onResult(page?.response.orEmpty(), null, if ((page?.pages ?: 1) > 1) 2 else null)
                    }
                    is HttpResult.Error -> retryInitial(params, callback, "error")
                }
            }
        }

        override fun loadAfter(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, SearchOderItemJson>
        ) {
            networkState.postValue(NetworkState.LOADING)
            scope.launch {
                when (val result = BaseRepository.safeApiCallPaged { Rest.searchOrders(params.key, PAGE_SIZE, ParkingSessionMode.PAST) }) {
                    is HttpResult.Success -> {
                        afterLoadComplete()
                        val page = result.data
                        // The next key is only given while this page is below the page count. With
                        // key 2 of 3 pages the next key is 3; with key 3 it is null and loading
                        // ends. A missing count is taken as 0, which also ends loading.
                        callback.onResult(page?.response.orEmpty(), if (params.key < (page?.pages ?: 0)) params.key + 1 else null)
                    }
                    is HttpResult.Error -> retryAfter(params, callback, "")
                }
            }
        }

        /**
         * Left empty: the first page has no previous key, so the list only grows forward.
         */
        override fun loadBefore(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, SearchOderItemJson>
        ) {}
    }

    /**
     * One past ticket: the vehicle, the place and times, and the fares. The subclass fills them.
     */
    open inner class BaseHistoryElementViewHolder(view: View) : ViewHolder(view) {
        /**
         * The row's views are looked up once per holder, so binding a recycled row does not search
         * the layout again.
         */
        val textViewCar: TextView = itemView.findViewById(R.id.text_view_car)
        val textViewCity: TextView = itemView.findViewById(R.id.text_view_city)
        val textViewFares: TextView = itemView.findViewById(R.id.text_view_fares)
        val ticketCarIcon: ImageView = itemView.findViewById(R.id.ticket_car_icon)
        val ticketCityIcon: ImageView = itemView.findViewById(R.id.ticket_city_icon)
    }
}
