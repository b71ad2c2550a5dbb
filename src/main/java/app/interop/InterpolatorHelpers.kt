/*
 * Companion helpers for hashing, string joining, composer updates, parcel writes and text colour.
 * The class supplies an accelerating interpolator and a feature-manager callback that forwards its
 * flag.
 */
package app.interop

import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.gtm.zzto
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class InterpolatorHelpers : Interpolator, FeatureManager.Callback {

    companion object {
        fun hashInts(
            arg1: Int,
            arg2: Int,
            arg3: Int
        ): Int = zzto.zzD(arg1) + arg2 + arg3
        fun concatThree(arg1: String, arg2: String, arg3: String): String =
            StringBuilder(arg1).append(arg2).append(arg3).toString()
        fun rememberAndApply(value: Int, composer: Composer, applyValue: Int, block: (Any?, Int) -> Unit) {
            // The value is remembered before the change is scheduled with the composer, so the
            // slot is already set when block is applied.
            composer.updateRememberedValue(value)
            composer.apply(applyValue, block)
        }
        fun writeIntPair(arg1: Parcel, arg2: Int, arg3: Int?) {
            arg1.writeInt(arg2)
            // A null arg3 throws NullPointerException after arg2 is already in the parcel, leaving
            // one int written.
            arg1.writeInt(arg3!!)
        }
        fun applyColorView(color: MTextView, colorName: String, argb: Int, view: MTextView) {
            view.applyTextColor(argb)
        }
    }

    /**
     * The named curve is looked up on every call. The input is widened to Double and the result
     * narrowed back to Float.
     */
    override fun getInterpolation(value: Float): Float =
        Easing.getInterpolator("accelerate").get(value.toDouble()).toFloat()

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.e(enabled)
    }
}
