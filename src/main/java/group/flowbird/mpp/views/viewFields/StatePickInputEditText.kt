package group.flowbird.mpp.views.viewFields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The field of a state or region; selectedValue is the state entered.
 */
class StatePickInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    val selectedValue: CharSequence?
        get() = text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
}
