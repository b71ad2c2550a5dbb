/*
 * Base for validators bound to an optional TextInputLayout. The default check clears the error and
 * passes, and hasError reports whether any error is currently set.
 */
package group.flowbird.mpp.validation.validator

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.validation.InputValidator

abstract class AbstractValidator(
    override val input: TextInputLayout?
) : InputValidator {
    override fun validate(): Boolean {
        input?.error = null
        return true
    }

    val editText: EditText?
        get() = input?.editText

    fun hasError(): Boolean {
        return input?.error != null
    }
}
