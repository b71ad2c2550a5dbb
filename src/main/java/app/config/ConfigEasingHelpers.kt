/*
 * Implements four callback interfaces on one class with no fields. The corner-size operator clamps
 * absolute sizes, and the interpolator applies named linear easing. The feature callback forwards
 * its flag, and the fetch continuation ignores the response and completes at once. The companion
 * adds string-building and range helpers that share no state with these callbacks.
 */
package app.config

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import kotlin.collections.IntIterator
import kotlinx.html.CommonAttributeGroupFacade
import kotlinx.html.attributes.Attribute
import kotlinx.html.attributeStringString

class ConfigEasingHelpers : FeatureManager.Callback,
    SuccessContinuation<ConfigFetchHandler.FetchResponse, Void>,
    Interpolator,
    ShapeAppearanceModel.CornerSizeUnaryOperator {
    companion object {
        @JvmStatic
        fun appendLongAndString(target: StringBuilder, label: Long, builder: String): String {
            target.append(label)
            target.append(builder)
            return target.toString()
        }

        @JvmStatic
        fun appendStringAndChar(title: StringBuilder, content: String, suffix: Char): String {
            title.append(content)
            title.append(suffix)
            return title.toString()
        }

        /**
         * The range includes both ends, so 3 and 5 iterate 3, 4, 5. If count is below iterator,
         * the iterator yields nothing.
         */
        @JvmStatic
        fun intRangeIterator(iterator: Int, count: Int): IntIterator = iterator.rangeTo(count).iterator()

        @JvmStatic
        fun getStringAttribute(title: CommonAttributeGroupFacade, content: String, attribute: String, title1: String): Attribute<String> = attributeStringString
    }

    /**
     * Only AbsoluteCornerSize is wrapped in a ClampedCornerSize. Every other kind of size is
     * returned as the same instance.
     */
    override fun apply(size: CornerSize): CornerSize {
        // Touches MaskableFrameLayout so its static state is initialized.
        MaskableFrameLayout.g
        return if (size is AbsoluteCornerSize) ClampedCornerSize.createFromCornerSize(size) else size
    }

    /**
     * Looks up the linear curve by name on each call, with no caching, and converts through
     * double.
     */
    override fun getInterpolation(fraction: Float): Float =
        Easing.getInterpolator("linear").get(fraction.toDouble()).toFloat()

    /**
     * Forwards the feature flag unchanged and keeps no record of it.
     */
    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.b(enabled)
    }

    /**
     * Any response, null included, leads to an already completed task, so chained work goes on at
     * once.
     */
    override fun then(response: ConfigFetchHandler.FetchResponse?): Task<Void> = Tasks.forResult(null)
}
