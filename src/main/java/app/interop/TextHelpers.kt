/*
 * Companion helpers for joining strings and formatting with a locale. The class serves as a gamma
 * function, a feature-manager callback and a visual transformation, each forwarding to another
 * library call.
 */
package app.interop

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.room.util.TableInfo
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import java.util.Arrays
import java.util.Locale

class TextHelpers : DoubleFunction, FeatureManager.Callback, VisualTransformation {

    companion object {
        /**
         * Each TableInfo is rendered through its toString.
         */
        fun concatTableInfo(start: String, end: TableInfo, last: String, end3: TableInfo): String =
            StringBuilder(start).append(end).append(last).append(end3).toString()
        fun concatFive(start: String, last: String, end: String, last2: String, end2: String): String =
            start + last + end + last2 + end2
        /**
         * Returns the builder's full contents, including anything appended before.
         */
        fun appendIntAndGet(out: StringBuilder, arg1: Int, arg2: String): String =
            out.append(arg1).append(arg2).toString()
        /**
         * The locale drives number formatting: "%.1f" with 1.5 gives "1,5" under a French locale.
         * count trims or null-pads the arguments.
         */
        fun formatLocale(args: Array<Any?>, count: Int, locale: Locale, format: String, resultName: String): String =
            String.format(locale, format, *Arrays.copyOf(args, count))
        fun appendBooleans(out: StringBuilder, bool: Boolean?, append: String, bool2: Boolean?, append2: String) {
            // A null Boolean is appended as the text "null".
            out.append(bool)
            out.append(append)
            out.append(bool2)
            out.append(append2)
        }
    }

    override fun filter(text: AnnotatedString): TransformedText = VisualTransformation.Companion.a(text)

    override fun invoke(gamma: Double): Double = ColorSpaces.a(gamma)

    override fun onCompleted(enabled: Boolean) = FacebookSdk.e(enabled)
}
