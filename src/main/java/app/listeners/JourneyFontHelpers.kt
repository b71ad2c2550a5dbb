/*
 * Holds helpers for string building, building vector paths, closing HTML option tags, reading
 * remembered Compose values and applying journey fonts. It also counts text length for a text
 * input layout by passing the text to that class's static routine.
 */
package app.listeners

import android.text.Editable
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.android.material.textfield.TextInputLayout
import com.garlato.navitia.sdk.engine.design.util.FontStyle
import com.garlato.navitia.sdk.engine.design.util.FontType
import com.garlato.navitia.sdk.ui.journey.core.JourneyConfiguration
import kotlinx.html.OPTION

class JourneyFontHelpers : TextInputLayout.LengthCounter {
    companion object {
        @JvmStatic
        fun concatClass(prefix: String, channel: Class<*>): String = StringBuilder(prefix).append(channel).toString()

        /**
         * Adds one relative reflective curve and then closes the path, so the returned node list
         * ends with a close node. The builder keeps these nodes for any later calls.
         */
        @JvmStatic
        fun curveAndClose(closed: PathBuilder, dX1: Float, dY1: Float, dX2: Float, dY2: Float): List<PathNode> {
            closed.reflectiveCurveToRelative(dX1, dY1, dX2, dY2)
            closed.close()
            return closed.nodes
        }

        @JvmStatic
        fun endOption(index: Int, boxed: OPTION, unboxed: OPTION, length: Int) {
            boxed.consumer.onTagEnd(unboxed)
        }

        /**
         * Opens two nested replaceable groups, currentKey and then newKey, and reads the
         * remembered slot inside the inner one. The caller must end both groups, inner first. The
         * result is Composer.Empty when nothing was stored yet.
         */
        @JvmStatic
        fun rememberValue(currentValue: Composer, currentKey: Int, newKey: Int): Any? {
            currentValue.startReplaceableGroup(currentKey)
            currentValue.startReplaceableGroup(newKey)
            return currentValue.rememberedValue()
        }

        /**
         * Gets the typeface from the journey configuration for the given type and style, using the
         * view's own context.
         */
        @JvmStatic
        fun applyFont(name: TextView, title: String, action: JourneyConfiguration, fontType: FontType, style: FontStyle) {
            name.typeface = action.font(name.context, fontType, style)
        }
    }

    /**
     * Editable may be null and is passed to TextInputLayout.b as it is.
     */
    override fun countLength(editable: Editable?): Int = TextInputLayout.b(editable)
}
