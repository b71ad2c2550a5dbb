/*
 * Loads events for one vehicle from the REST call, one numbered page at a time, starting at page
 * 1. loadInitial asks for page 1 and gives the paging library 2 as the next key; each loadAfter
 * asks for params.key and returns key + 1. loadBefore does nothing, so paging only moves forward.
 * The running calls are kept so that invalidate can cancel them before the base class invalidates.
 * Failures of cancelled calls are ignored; other failures and unsuccessful responses go to the
 * retry helpers.
 */
package group.flowbird.mpp.fragments.events.paging

import androidx.paging.PageKeyedDataSource
import group.flowbird.mpp.fragments.base_recycler.BasePagedDataSource
import group.flowbird.mpp.fragments.base_recycler.NetworkState
import group.flowbird.mpp.model.pojo.events.Event
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.formatToServerPattern
import group.flowbird.mpp.utils.toUTC
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventPagedDataSource(
    private val vehicleId: String?,
    private val areaId: Int?,
    private val startDate: OffsetDateTime?,
    private val filter: String?,
    scope: CoroutineScope
) : BasePagedDataSource<Event>(scope) {

    /**
     * Kept only so invalidate can cancel it; each new load replaces the earlier reference.
     */
    private var initialCall: Call<List<Event>>? = null
    private var pageCall: Call<List<Event>>? = null

    override fun invalidate() {
        initialCall?.cancel()
        pageCall?.cancel()
        super.invalidate()
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Event>)  {
        // With a null or empty vehicle id, no request is made and the callback is never called, so
        // no page arrives.
        if (!vehicleId.isNullOrEmpty()) {
            networkState.postValue(NetworkState.LOADING)
            pageCall = Rest.getListOfEvents(
                vehicleId,
                areaId,
                startDate?.toUTC()?.formatToServerPattern(),
                params.requestedLoadSize,
                params.key,
                filter
            )
            pageCall?.enqueue(object : Callback<List<Event>> {
                override fun onFailure(call: Call<List<Event>>, t: Throwable) {
                    // A cancel from invalidate also ends here, and the isCanceled check keeps it
                    // from starting a retry.
                    if (!call.isCanceled) retryAfter(params, callback, "")
                }

                override fun onResponse(call: Call<List<Event>>, response: Response<List<Event>>) {
                    if (response.isSuccessful) {
                        afterLoadComplete()
                        // A null body counts as an empty page. For example, a response for key 3
                        // passes 4 as the next key.
                        callback.onResult(response.body() ?: listOf(), params.key + 1)
                    } else retryAfter(params, callback, "")
                }
            })
        }
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Event>)  {}

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, Event>)  {
        if (!vehicleId.isNullOrEmpty()) {
            initialLoad.postValue(NetworkState.LOADING)
            initialCall = Rest.getListOfEvents(
                vehicleId,
                areaId,
                startDate?.toUTC()?.formatToServerPattern(),
                params.requestedLoadSize,
                1,
                filter
            )

            initialCall?.enqueue(object : Callback<List<Event>> {
                override fun onFailure(call: Call<List<Event>>, t: Throwable) {
                    if (!call.isCanceled) {
                        retryInitial(params, callback, "error")
                    }
                }

                override fun onResponse(
                    call: Call<List<Event>>,
                    response: Response<List<Event>>
                ) {
                    if (response.isSuccessful) {
                        initialLoadComplete()
                        // A null previous key means there is no page before the first; 2 follows
                        // the page 1 requested above.
                        callback.onResult(response.body() ?: listOf(), null, 2)
                    } else retryInitial(params, callback, "error")
                }
            })
        }
    }
}
