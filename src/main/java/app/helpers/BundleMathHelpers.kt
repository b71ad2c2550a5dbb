/*
 * Holds helpers for math, reading and writing parcels, string building and formatting text into a
 * view. It also provides an anticipate easing interpolator and a registrar processor. The parcel
 * helpers move the parcel's position, so calls must follow the same layout the matching writer
 * used.
 */
package app.helpers

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import group.flowbird.mpp.translation.model.MTextView
import kotlin.jvm.internal.Ref

class BundleMathHelpers : Interpolator, ComponentRegistrarProcessor {
    companion object {
        /**
         * Angle is in radians. For example, π/2 with amplitude 2 and center 1 gives 1·2+1 = 3, and
         * results always lie within center ± amplitude.
         */
        @JvmStatic
        fun sinWave(angle: Double, amplitude: Double, center: Double): Double = kotlin.math.sin(angle) * amplitude + center

        /**
         * Reads one element at the parcel's current position and appends it to output. It returns
         * emittedSize plus increment, so a loop can count the elements read.
         */
        @JvmStatic
        fun addFromParcel(creator: android.os.Parcelable.Creator<*>, parcel: android.os.Parcel, output: ArrayList<Any?>, emittedSize: Int, increment: Int): Int {
            output.add(creator.createFromParcel(parcel))
            return emittedSize + increment
        }

        @JvmStatic
        fun newBundle(value: String, message: String): android.os.Bundle = android.os.Bundle()

        @JvmStatic
        fun getAttributeValue(title: kotlinx.html.CommonAttributeGroupFacade, content: String, attribute: kotlinx.html.CommonAttributeGroupFacade, title1: String): Any? = kotlinx.html.attributeStringString.get(attribute, title1)

        /**
         * Prefix "port:" with 80 and '/' gives "port:80/".
         */
        @JvmStatic
        fun concatWithChar(prefix: String, port: Int, host: Char): String = StringBuilder(prefix).append(port).append(host).toString()

        @JvmStatic
        fun appendBoolAndChar(title: StringBuilder, content: Boolean, suffix: Char): String {
            title.append(content)
            title.append(suffix)
            return title.toString()
        }

        /**
         * Writes two ints, size then the list's length, before the caller writes the elements from
         * the returned iterator. A reader must read both ints in that order.
         */
        @JvmStatic
        fun writeSizedIterator(parcel: android.os.Parcel, size: Int, words: List<Any?>): Iterator<Any?> {
            parcel.writeInt(size)
            parcel.writeInt(words.size)
            return words.iterator()
        }

        /**
         * The new reference's element starts as null.
         */
        @JvmStatic
        fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef()

        /**
         * Uses only the first count arguments. copyOf pads with null when count exceeds the array,
         * and a negative count throws. String.format uses the default locale, so number output can
         * differ between devices.
         */
        @JvmStatic
        fun formatToView(args: Array<Any?>, count: Int, format: String, expression: String, textView: MTextView) {
            textView.text = String.format(format, *args.copyOf(count))
        }
    }

    /**
     * Looks up the anticipate curve by name on each call.
     */
    override fun getInterpolation(fraction: Float): Float =
        Easing.getInterpolator("anticipate").get(fraction.toDouble()).toFloat()

    /**
     * Returns the registrar's component list as it is, with no filtering.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> = registrar.components
}
