/*
 * Path and string helpers in a companion object, while the class itself acts as a transport
 * schedule callback that ignores the reported outcome. One helper stores a scope canceller in the
 * composer so the remembered slot holds it. The path helper issues one absolute move followed by
 * two relative lines.
 */
package app.graphics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.vector.PathBuilder
import com.google.android.datatransport.TransportScheduleCallback
import kotlinx.coroutines.CoroutineScope

class PathHelpers : TransportScheduleCallback {

    companion object {
        /**
         * A null string becomes "null" through toString, so lengthPlus(null, 2) is 6.
         */
        fun lengthPlus(string: String?, startIndex: Int): Int = string.toString().length + startIndex
        fun rememberCanceller(coroutineScope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
            val canceller = CompositionScopedCoroutineScopeCanceller(coroutineScope)
            composer.updateRememberedValue(canceller)
            return canceller
        }
        fun concatObject(first: String, value: Any?, last: String): String =
            StringBuilder(first).append(value).append(last).toString()
        fun newBuilderWithCapacity(arg1: Int, arg2: String): StringBuilder =
            StringBuilder(arg1).append(arg2)
        fun drawPathSegment(path: PathBuilder, x2: Float, y2: Float, moveToX: Float, moveToY: Float) {
            // The relative lines start from this point. Moving to (1, 1) with 4 and 2 draws to (5,
            // 1) and then to (5, 3).
            path.moveTo(x2, y2)
            path.horizontalLineToRelative(moveToX)
            path.verticalLineToRelative(moveToY)
        }
        fun appendThree(out: StringBuilder, arg1: String, arg2: String, arg3: String) {
            out.append(arg1)
            out.append(arg2)
            out.append(arg3)
        }
        fun equalsConcatenated(a: String, b: String, c: String, d: String, expected: String): Boolean =
            expected == a + b + c + d
    }

    override fun onSchedule(error: Exception?) = Unit
}
