/*
 * Stateless numeric and text helpers for composition code: a scaled offset, a Dp-based hash,
 * string builder shortcuts, and two calls that always throw.
 */
package app.compose

import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.unit.Dp

object DpMath {
    /**
     * Subtracts size times dp from scale and multiplies by targetSize; for 2, 3, 10, 0.5 that is
     * (10 - 6) * 0.5 = 2.
     */
    fun scaleOffset(size: Float, dp: Float, scale: Float, targetSize: Float): Float =
        (scale - size * dp) * targetSize
    fun hashDp(arg1: Float, arg2: Int, arg3: Int): Int = (Dp(arg1).hashCode() + arg2) * arg3
    /**
     * Only target is copied into the fresh builder.
     */
    fun appendCharSequence(
        calculated: CharSequence,
        calculatedName: String,
        frameKey: CharSequence,
        frameKeyName: String,
        target: CharSequence
    ): StringBuilder = StringBuilder().append(target)
    fun newEmptyBuilder(value: String, valueName: String): StringBuilder = StringBuilder()
    fun <T> iterateIterable(
        sequence: Iterable<T>,
        sequenceName: String,
        transform: (T) -> T?,
        transformName: String
    ): Iterator<T> = sequence.iterator()
    fun unsupportedState(): Nothing = unsupported()
    fun composeError(message: String): Nothing = composeRuntimeError(message.toString())
    /**
     * Lists are appended through their toString, so listOf(1, 2) appends "[1, 2]".
     */
    fun appendAll(out: StringBuilder, arg1: List<*>, arg2: String, arg3: List<*>, arg4: String) {
        out.append(arg1)
        out.append(arg2)
        out.append(arg3)
        out.append(arg4)
    }
}
