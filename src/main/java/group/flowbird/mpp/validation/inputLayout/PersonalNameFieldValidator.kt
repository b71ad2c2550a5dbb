package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import com.google.android.material.textfield.TextInputLayout

/** A first or last name: letters, spaces, apostrophes and hyphens. */
class PersonalNameFieldValidator(
    context: Context?,
    textInputLayout: TextInputLayout?,
    emptyErrorResId: Int,
    afterFocusChangeValidation: Boolean
) : AlphanumericValidator(context, textInputLayout, emptyErrorResId, afterFocusChangeValidation) {
    override val pattern = Regex("[\\p{L}\\s'-]+")
}
