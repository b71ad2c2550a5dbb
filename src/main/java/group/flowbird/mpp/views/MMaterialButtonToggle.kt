package group.flowbird.mpp.views

import android.content.Context
import android.util.AttributeSet

/**
 * A checkable Material button (one choice of a toggle), its text translated.
 */
class MMaterialButtonToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MMaterialButton(context, attrs) {
    init {
        isCheckable = true
    }
}
