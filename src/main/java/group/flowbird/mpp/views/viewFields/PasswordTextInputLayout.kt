package group.flowbird.mpp.views.viewFields

import android.content.Context
import android.util.AttributeSet

/**
 * A password field, with the eye icon that shows or hides the password.
 */
class PasswordTextInputLayout : MTextInputLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        endIconMode = END_ICON_PASSWORD_TOGGLE
    }
}
