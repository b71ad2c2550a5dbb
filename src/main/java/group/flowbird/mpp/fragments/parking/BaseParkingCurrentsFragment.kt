/*
 * Lists ongoing parking sessions through a paged data source that loads them all in one request
 * and asks for no further pages. The factory keeps the data source it last made, so cancelling a
 * session can invalidate it and reload the list. After each successful load, the response is
 * cached in the account repository, the subclass's count hook runs, and any order id from the
 * widget is used to open its details. Subclasses give the details screen class and row holders
 * that add the time-left text, icons and facility name.
 */
package group.flowbird.mpp.fragments.parking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.google.android.material.button.MaterialButton
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment
import group.flowbird.mpp.fragments.base_recycler.BasePagedDataSource
import group.flowbird.mpp.fragments.base_recycler.NetworkState
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment
import group.flowbird.mpp.model.offstreet.models.OngoingParkingViewData
import group.flowbird.mpp.model.offstreet.models.ParkingSessionRespModel
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.getDateFromString
import group.flowbird.mpp.utils.getShortTime
import group.flowbird.mpp.utils.utcToOffset
import group.flowbird.mpp.widget.FlowbirdWidget
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The user's ongoing parking sessions, all in one page. A tap on a session, its extend button, or
 * an order id handed on by the widget (see FlowbirdWidget) opens the session's details.
 */
abstract class BaseParkingCurrentsFragment : AbstractPagingRecyclerFragment<ParkingSessionRespModel>() {

    /**
     * openDetails passes this class name to the screen manager together with the order id
     * arguments.
     */
    abstract fun getDetailsFragmentClassName(): String?

    /** Shows the number of ongoing sessions where the subclass wants it; called after each load. */
    open fun updateNumberOFActiveSessions() {}

    /**
     * The data source the factory made last. Each invalidation makes paging ask the factory for a
     * new one, and that one replaces this reference.
     */
    private var dataSource: ActiveSessionsDataSource? = null

    override fun createDataSourceFactory(): DataSource.Factory<Int, ParkingSessionRespModel> =
        object : DataSource.Factory<Int, ParkingSessionRespModel>() {
            override fun create() = ActiveSessionsDataSource(lifecycleScope).also { dataSource = it }
        }

    /**
     * Rows without an ongoing model open nothing.
     */
    override fun onItemClick(item: ParkingSessionRespModel) {
        item.ongoingModel?.let { openDetails(it.orderId) }
    }

    protected fun openDetails(orderId: String?) {
        // A null order id is ignored.
        orderId ?: return
        screenManager?.goToFragment(getDetailsFragmentClassName(), TicketDetailsFragment.createArguments(orderId))
    }

    /**
     * Ends the session on the server, then reloads the list and the activity's session count.
     */
    fun onCancelConnectionOngoingSession(orderId: String?) {
        orderId ?: return
        lifecycleScope.launch {
            // On success the activity recounts its sessions and the list reloads. On error the
            // shared handler runs and the list stays as it was.
            when (val result = BaseRepository.safeApiCall { Rest.cancelConnectionOngoingSession(orderId) }) {
                is HttpResult.Success -> {
                    (activity as? NoTitleActivity)?.getActiveSessions()
                    // Invalidating makes paging create a new data source and run loadInitial
                    // again. While this is null, nothing reloads.
                    dataSource?.invalidate()
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
    }

    /** An order id set by the widget is used once, after the first load. */
    private fun openWidgetAction() {
        val args = arguments ?: return
        // Each key is removed before its details open, so a later reload, such as after a cancel,
        // does not open them again. If several keys hold ids, each one opens in turn.
        FlowbirdWidget.APP_ACTION_KEYS_FROM_WIDGET.forEach { key ->
            args.getString(key)?.let { orderId ->
                args.remove(key)
                openDetails(orderId)
            }
        }
    }

    /**
     * An inner class, so it can reach flowbirdRepository and the fragment's hooks.
     */
    inner class ActiveSessionsDataSource(private val scope: CoroutineScope) :
        BasePagedDataSource<ParkingSessionRespModel>(scope) {

        override fun loadInitial(
            params: PageKeyedDataSource.LoadInitialParams<Int>,
            callback: PageKeyedDataSource.LoadInitialCallback<Int, ParkingSessionRespModel>
        ) {
            // LOADING is posted before the request goes out.
            initialLoad.postValue(NetworkState.LOADING)
            scope.launch {
                // Only sessions in ACTIVE mode are asked for.
                when (val result = BaseRepository.safeApiCall { Rest.getParkingSessions(ParkingSessionMode.ACTIVE) }) {
                    is HttpResult.Success -> {
                        // The whole response is cached for other screens to read.
                        flowbirdRepository.accountRepository.parkingSessions = result.data
                        initialLoadComplete()
                        // Null previous and next keys tell paging there are no more pages, so
                        // loadBefore and loadAfter are not called. Missing sessions give an empty
                        // list.
                        callback.onResult(result.data?.sessions.orEmpty().map { ParkingSessionRespModel(it) }, null, null)
                        // Runs after the list has its data, so the count matches what is shown.
                        updateNumberOFActiveSessions()
                        // Comes after the list is filled, so details open on top of a loaded list.
                        openWidgetAction()
                    }
                    is HttpResult.Error -> retryInitial(params, callback, "error")
                }
            }
        }

        /**
         * Empty, because every session arrives in the initial load.
         */
        override fun loadAfter(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, ParkingSessionRespModel>
        ) {}

        override fun loadBefore(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, ParkingSessionRespModel>
        ) {}
    }

    /**
     * One session: its end time, and an extend button that opens the details, where the session
     * is extended. The icons and the park facility name are left to the subclass.
     */
    abstract inner class AbstractParkingViewHolder(view: View) : ViewHolder(view) {
        /**
         * Looked up once per holder, so each subclass layout must have all five ids.
         */
        protected val extendButton: MaterialButton = itemView.findViewById(R.id.extend_button)
        protected val posIcon: ImageView = itemView.findViewById(R.id.current_parking_pos_icon)
        protected val paidIcon: ImageView = itemView.findViewById(R.id.current_parking_paid_icon)
        protected val parkFacilityNameTextView: TextView = itemView.findViewById(R.id.current_parking_facility_name)
        private val endTimeTextView: TextView = itemView.findViewById(R.id.current_parking_end_time_text_view)

        /**
         * The subclass fills in the time-left text for the order.
         */
        abstract fun initTimeLeftTextView(order: OngoingParkingViewData)

        override fun updateUI(prevItem: ParkingSessionRespModel?, item: ParkingSessionRespModel?) {
            super.updateUI(prevItem, item)
            // Only rows with an ongoing model get an end time and a button action.
            val order = item?.ongoingModel ?: return
            endTimeTextView.text = getDateFromString(order.endTime)
                ?.utcToOffset(ZoneId.systemDefault())?.getShortTime(context = itemView.context)
            // The listener is set on each bind, so a reused holder opens the order of the row it
            // now shows.
            extendButton.setOnClickListener { openDetails(order.orderId) }
        }
    }
}
