/*
 * Runs a flow for its side effects only while a lifecycle owner is started. The extension builds
 * the observer, its init registers it, and the owner's events then launch and cancel the one
 * collecting job.
 */
package group.flowbird.mpp.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects the flow while its owner is started: collection stops at onStop, starts again at
 * onStart and ends with the owner.
 */
class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>
) : LifecycleEventObserver {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // collect() drops every value, so only the flow's own operators, such as onEach, do
            // anything; the job runs in the owner's lifecycleScope.
            Lifecycle.Event.ON_START -> job = source.lifecycleScope.launch { flow.collect() }
            Lifecycle.Event.ON_STOP -> {
                job?.cancel()
                job = null
            }
            // Unregistering here stops the owner from keeping this observer alive.
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}

fun <T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner) = FlowObserver(lifecycleOwner, this)
