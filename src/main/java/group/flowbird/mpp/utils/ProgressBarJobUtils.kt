/*
 * Counts watched coroutine jobs and publishes a visible progress bar state while that count is
 * above zero. Each job's completion handler lowers the count, and when the count reaches zero the
 * bar is hidden again.
 */
package group.flowbird.mpp.utils

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the shared progress bar visible while at least one watched job runs. The screen that shows
 * the progress bar collects [progressBarProperties].
 */
object ProgressBarJobUtils {

    /**
     * Number of watched jobs that have not completed yet. It is also the lock for every update, so
     * the count and the published state always change together.
     */
    private val runningJobs = AtomicInteger(0)

    private val properties = MutableStateFlow(ProgressBarProperties(isVisible = false, message = null))

    val progressBarProperties: StateFlow<ProgressBarProperties> = properties.asStateFlow()

    fun Job.manageProgressbarVisibility(isShadowed: Boolean = false, message: String? = null) {
        // A job that has already finished is skipped, so it never shows the bar.
        if (isCompleted) return
        synchronized(runningJobs) {
            runningJobs.incrementAndGet()
            // Each new job replaces the message and the shadow setting, so the wording of the
            // latest caller wins.
            properties.value = ProgressBarProperties(true, isShadowed, message)
        }
        invokeOnCompletion {
            synchronized(runningJobs) {
                // The count is clamped to 0 so it never goes negative. For example, with two jobs
                // the count is 2; the first completion brings it to 1 and the bar stays, and the
                // second brings it to 0 and the bar is hidden.
                if (runningJobs.decrementAndGet() <= 0) {
                    runningJobs.set(0)
                    properties.value = ProgressBarProperties(isVisible = false, message = null)
                }
            }
        }
    }

    fun manageProgressbarVisibility(job: Job) = job.manageProgressbarVisibility()
}
