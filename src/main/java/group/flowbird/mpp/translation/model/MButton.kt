package group.flowbird.mpp.translation.model

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A Button whose text, given as a string resource in the layout, is shown translated.
 */
open class MButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        if (!isInEditMode) text = DynamicViewUtils.getTranslatedText(attrs, "text", text?.toString() ?: "", context)
    }
}
