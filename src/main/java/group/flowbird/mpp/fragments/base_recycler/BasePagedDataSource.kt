package group.flowbird.mpp.fragments.base_recycler

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages of T keyed by page number. It publishes the state of the first load (initialLoad) and of
 * every load (networkState); a failed load is kept so that retry can run it again.
 */
abstract class BasePagedDataSource<T>(private val scope: CoroutineScope) : PageKeyedDataSource<Int, T>() {

    val networkState = MutableLiveData<NetworkState>()

    val initialLoad = MutableLiveData<NetworkState>()

    private var retryAction: (() -> Unit)? = null

    protected fun initialLoadComplete() {
        retryAction = null
        initialLoad.postValue(NetworkState.LOADED)
        networkState.postValue(NetworkState.LOADED)
    }

    protected fun afterLoadComplete() {
        retryAction = null
        networkState.postValue(NetworkState.LOADED)
    }

    protected fun retryInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>, message: String) {
        retryAction = { loadInitial(params, callback) }
        val error = NetworkState.error(message)
        initialLoad.postValue(error)
        networkState.postValue(error)
    }

    protected fun retryAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>, message: String) {
        retryAction = { loadAfter(params, callback) }
        networkState.postValue(NetworkState.error(message))
    }

    /** Runs the load that failed last, if any. */
    fun retry() {
        val action = retryAction ?: return
        retryAction = null
        scope.launch { action() }
    }
}
