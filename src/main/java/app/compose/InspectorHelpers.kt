/*
 * Helpers for inspector metadata and text: recording a Dp property, locale-aware lowercasing and
 * appending several values to a builder in a fixed order.
 */
package app.compose

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import java.util.Locale

object InspectorHelpers {
    fun addDpProperty(
        value: Float,
        properties: ValueElementSequence,
        name: String,
        info: InspectorInfo
    ): ValueElementSequence {
        // The property goes into the passed sequence, while the returned sequence is read from
        // info.
        properties.set(name, Dp(value))
        return info.properties
    }
    /**
     * Lowercases other under tag's casing rules, so under a Turkish locale "I" becomes a dotless
     * "ı".
     */
    fun toLowerLocale(locale: Locale, localeName: String, other: String, tag: Locale, resultName: String): String =
        other.lowercase(tag)
    fun newBuilderWithSuffix(
        key: CharSequence,
        keyName: String,
        value: (Any?, Any?) -> Any?,
        valueName: String,
        suffix: CharSequence
    ): StringBuilder = StringBuilder().append(suffix)
    fun appendIntAndStrings(out: StringBuilder, arg1: Int, arg2: String, arg3: String, arg4: String) {
        out.append(arg1)
        out.append(arg2)
        out.append(arg3)
        out.append(arg4)
    }
    /**
     * The list is appended through its toString, as "[a, b]".
     */
    fun appendStringsAndList(out: StringBuilder, arg1: String, arg2: String, arg3: List<*>, arg4: String) {
        out.append(arg1)
        out.append(arg2)
        out.append(arg3)
        out.append(arg4)
    }
}
