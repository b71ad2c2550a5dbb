/*
 * Validates one text field against a regular expression. The base validate clears any earlier
 * error first, then the first failing case sets its message on the layout.
 */
package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R

/**
 * Accepts letters, digits, spaces, apostrophes and hyphens; an empty field shows emptyErrorResId.
 */
open class AlphanumericValidator(
    context: Context?,
    textInputLayout: TextInputLayout?,
    private val emptyErrorResId: Int,
    afterFocusChangeValidation: Boolean
) : TextInputLayoutValidator(context, textInputLayout, afterFocusChangeValidation) {

    /**
     * The whole value must match. Subclasses override this to narrow the allowed characters; for
     * example, personal names drop digits.
     */
    protected open val pattern = Regex("[\\p{L}\\p{N}\\s'-]+")

    override fun validate(): Boolean {
        super.validate()
        // The value is trimmed, so spaces alone count as empty, and a missing field also gives an
        // empty value.
        val value = editText?.text?.toString()?.trim().orEmpty()
        val error = when {
            value.isEmpty() -> emptyErrorResId
            !pattern.matches(value) -> R.string.error_invalid_characters
            else -> return true
        }
        getTextInputLayout()?.error = getResourceString(error)
        return false
    }
}
