/*
 * Base class for fields that are checked as the user types. Each text change clears the field's
 * error, cancels the check from the previous change and launches validate in the given lifecycle
 * scope.
 */
package group.flowbird.mpp.validation.validator

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Checks the field each time its text changes; a new change cancels the check still running.
 */
abstract class OnTextChangeValidator(
    inputLayout: TextInputLayout,
    private val coroutineScope: LifecycleCoroutineScope
) {
    /**
     * The check launched by the latest change; it is null before the first edit.
     */
    private var job: Job? = null

    init {
        // If the layout has no edit text, no listener is set and validate is never started from
        // here.
        inputLayout.editText?.doAfterTextChanged {
            inputLayout.error = null
            job?.cancel()
            job = coroutineScope.launch { validate(null) }
        }
    }

    abstract suspend fun validate(onErrorAction: ((ParkeonApiError) -> Unit)?): Boolean
}
