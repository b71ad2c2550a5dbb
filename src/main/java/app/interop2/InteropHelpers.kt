/*
 * Holds helpers for Compose measurement, list access, string building, building serial
 * descriptors, closing HTML tags and reporting errors. It also provides an overshoot easing
 * interpolator and a feature-check callback. Several helpers change the builder, list or
 * descriptor passed in instead of returning a new one. None of them keep state between calls.
 */
package app.interop2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.fragment.app.Fragment
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.libraries.places.internal.zzafm
import easytick.response.ErrorMsg
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Reflection
import kotlinx.html.TH
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializer

class InteropHelpers : Interpolator, FeatureManager.Callback {
    companion object {
        /**
         * Adds iterable and mapTo to the result of zzafm.zzx(inlined). Int overflow wraps around
         * without any error.
         */
        @JvmStatic
        fun sumOfThree(inlined: Int, iterable: Int, mapTo: Int): Int = 
            zzafm.zzx(inlined) + iterable + mapTo

        /**
         * Turns the packed long back into Constraints before measuring, so constraints must come
         * from Constraints.value. The placeable is appended to placeables, and the sum of maxWidth
         * and maxHeight is returned.
         */
        @JvmStatic
        fun addMeasured(measurable: Measurable, constraints: Long, placeables: ArrayList<Any?>, maxWidth: Int, maxHeight: Int): Int {
            placeables.add(measurable.measure(Constraints(constraints)))
            return maxWidth + maxHeight
        }

        /**
         * Calls zzh.zzh with the item's name, index and list before reading. The returned element
         * is taken at startOffset, which must lie inside the list, or an IndexOutOfBoundsException
         * follows.
         */
        @JvmStatic
        fun getFromList(items: zzbl, index: Int, validate: List<Any?>, startOffset: Int): Any? {
            zzh.zzh(items.name, index, validate)
            return validate[startOffset]
        }

        /**
         * "v", 1, "." and 2 give "v1.2".
         */
        @JvmStatic
        fun concatIntStrings(prefix: String, port: Int, channel: String, value: Int): String = 
            StringBuilder(prefix).append(port).append(channel).append(value).toString()

        /**
         * The fragment is appended through its toString, so the text depends on the fragment's
         * class.
         */
        @JvmStatic
        fun concatFragment(title: String, content: Fragment, suffix: String): String = 
            StringBuilder(title).append(content).append(suffix).toString()

        /**
         * Looks up a serializer for refClass's reflected type and adds its descriptor as an
         * element named annotations. The lookup throws when no serializer exists.
         */
        @JvmStatic
        fun addSerialElement(refClass: Class<*>, element: ClassSerialDescriptorBuilder, annotations: String, value: List<Annotation>, outputs: Boolean): List<Annotation> {
            element.element(annotations, serializer(Reflection.typeOf(refClass)).descriptor, value, outputs)
            return emptyList()
        }

        @JvmStatic
        fun endTag(index: Int, boxed: TH, unboxed: TH, length: Int) {
            boxed.consumer.onTagEnd(unboxed)
        }

        /**
         * Appends the four values in order with no separators. For example, "a", "1", true and "2"
         * append "a1true2".
         */
        @JvmStatic
        fun appendFive(builder: StringBuilder, label: String, startTimestamp: String, endTimestamp: Boolean, value: String) {
            builder.append(label).append(startTimestamp).append(endTimestamp).append(value)
        }

        /**
         * Wraps toString in ErrorMsg.NotImplemented and passes it to instance. Whatever instance
         * returns is discarded.
         */
        @JvmStatic
        fun notImplemented(onError: Function1<*, *>, type: String, instance: Function1<ErrorMsg.NotImplemented, *>, message: String, toString: String) {
            instance.invoke(ErrorMsg.NotImplemented(toString))
        }
    }

    /**
     * Looks up the overshoot curve by name on each call.
     */
    override fun getInterpolation(fraction: Float): Float =
        Easing.getInterpolator("overshoot").get(fraction.toDouble()).toFloat()

    /**
     * Calls handler c, while ConfigEasingHelpers passes the same flag to b.
     */
    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.c(enabled)
    }
}
