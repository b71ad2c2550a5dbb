package group.flowbird.mpp.translation.model

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text whose hint, given as a string resource in the layout, is shown translated.
 */
open class MEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        if (!isInEditMode) hint = DynamicViewUtils.getTranslatedText(attrs, "hint", hint?.toString() ?: "", context)
    }
}
