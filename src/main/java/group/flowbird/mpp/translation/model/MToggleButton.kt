package group.flowbird.mpp.translation.model

import android.content.Context
import android.util.AttributeSet
import android.widget.ToggleButton

/**
 * A toggle button whose on and off texts, given as string resources in the layout, are shown
 * translated.
 */
open class MToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ToggleButton(context, attrs) {
    init {
        if (!isInEditMode) {
            textOn = DynamicViewUtils.getTranslatedText(attrs, "textOn", textOn?.toString() ?: "", context)
            textOff = DynamicViewUtils.getTranslatedText(attrs, "textOff", textOff?.toString() ?: "", context)
            // setChecked shows the text of the current state again.
            isChecked = isChecked
        }
    }
}
