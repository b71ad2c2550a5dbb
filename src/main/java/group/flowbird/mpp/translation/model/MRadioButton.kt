package group.flowbird.mpp.translation.model

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A RadioButton whose text, given as a string resource in the layout, is shown translated.
 */
open class MRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs) {
    init {
        if (!isInEditMode) text = DynamicViewUtils.getTranslatedText(attrs, "text", text?.toString() ?: "", context)
    }
}
