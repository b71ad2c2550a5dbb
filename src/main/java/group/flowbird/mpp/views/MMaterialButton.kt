package group.flowbird.mpp.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import group.flowbird.mpp.translation.model.DynamicViewUtils

/**
 * A Material button whose text, given as a string resource in the layout, is shown translated.
 */
open class MMaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {
    init {
        if (!isInEditMode) text = DynamicViewUtils.getTranslatedText(attrs, "text", text?.toString() ?: "", context)
    }
}
