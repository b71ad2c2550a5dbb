/*
 * Holds small helpers for Compose column layout, inspector properties, string building and closing
 * HTML button tags. It also acts as an activity-result callback that hands its result to the login
 * button. The helpers keep no state and work only on their arguments.
 */
package app.compose.helpers

import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import kotlinx.html.BUTTON

class ComposeColumnHelpers : ActivityResultCallback<Any?> {
    companion object {
        /**
         * Builds a column policy with start horizontal alignment, then opens the replaceable group
         * keyed by startX. The policy is therefore computed before that group begins, and the
         * caller must end the group later.
         */
        @JvmStatic
        fun columnPolicy(alignment: Alignment.Companion, horizontal: Arrangement.Vertical, startY: Composer, endY: Int, startX: Int): MeasurePolicy {
            val policy = columnMeasurePolicy(horizontal, alignment.Start, startY, endY)
            startY.startReplaceableGroup(startX)
            return policy
        }

        /**
         * Stores value under the name startY in endY, then returns the inspector's own property
         * sequence. That sequence need not be the same object as endY.
         */
        @JvmStatic
        fun setPropertyFlag(value: Boolean, endY: ValueElementSequence, startY: String, position: InspectorInfo): ValueElementSequence {
            endY.set(startY, value)
            return position.properties
        }

        @JvmStatic
        fun concatObject(prefix: String, channel: Any?): String = StringBuilder(prefix).append(channel).toString()

        /**
         * Tells boxed's consumer that the unboxed tag has ended.
         */
        @JvmStatic
        fun endButtonTag(index: Int, boxed: BUTTON, unboxed: BUTTON, length: Int) {
            boxed.consumer.onTagEnd(unboxed)
        }
    }

    /**
     * The result must be CallbackManager.ActivityResultParameters. Any other type, or null, fails
     * the cast before LoginButton.i runs.
     */
    override fun onActivityResult(result: Any?) {
        LoginButton.i(result as CallbackManager.ActivityResultParameters)
    }
}
