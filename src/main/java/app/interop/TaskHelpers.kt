/*
 * Companion helpers for hashing, string joining, formatting and composing content, while the class
 * implements five callback interfaces. The interpolator uses a decelerating curve, and the
 * activity-result callback hands results to a fragment's handler. The task continuation ignores
 * the fetched configuration. No member keeps state between calls.
 */
package app.interop

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.gtm.zzto
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import group.flowbird.mpp.fragments.travel_card.TravelCardActiveFragment
import org.joda.time.DateTime
import java.util.Arrays

class TaskHelpers : Interpolator, FeatureManager.Callback, SuccessContinuation<ConfigContainer, Void>,
    ActivityResultCallback<ActivityResult>, DoubleFunction {

    companion object {
        fun sumHashes(
            arg1: Int,
            offset: Int,
            start: Int,
            end: Int
        ): Int = zzto.zzD(arg1) + offset + start + end
        /**
         * Int arithmetic wraps on overflow. With a hash of 10, n of 2 and arg3 of 3, the result is
         * (10 + 2) * 3 = 36.
         */
        fun hashDateTime(arg1: DateTime, n: Int, arg3: Int): Int =
            (arg1.hashCode() + n) * arg3
        fun concatFour(
            string: String,
            android: String,
            action: String,
            error: String
        ): String = string + android + action + error
        /**
         * copyOf trims or pads with nulls to count: args ["a", "b", "c"] with count 2 passes only
         * "a" and "b". The default locale applies.
         */
        fun formatArgs(args: Array<Any?>, count: Int, format: String, resultName: String): String =
            String.format(format, *Arrays.copyOf(args, count))
        fun invokeContentAndStartGroup(
            changed: Int,
            content: (SkippableUpdater<*>, Composer, Int) -> Unit,
            updater: SkippableUpdater<*>,
            composer: Composer,
            key: Int
        ) {
            // Content runs first. The group opened afterwards stays open and must be closed by a
            // matching endReplaceableGroup later.
            content(updater, composer, changed)
            composer.startReplaceableGroup(key)
        }
    }

    override fun getInterpolation(value: Float): Float =
        Easing.getInterpolator("decelerate").get(value.toDouble()).toFloat()

    override fun invoke(x: Double): Double = Rgb.g(x)

    override fun onActivityResult(data: ActivityResult) {
        TravelCardActiveFragment.handleActivityResult(data)
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.d(enabled)
    }

    /**
     * Returns an already completed task with a null result, whatever configuration arrived,
     * including null.
     */
    override fun then(fetchedConfigResponse: ConfigContainer?): Task<Void> = Tasks.forResult(null)
}
