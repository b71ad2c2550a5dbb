/*
 * Runs a list of input validators as one form check. When any fails, it moves focus to the first
 * input that shows an error; when all pass, it clears the current focus.
 */
package group.flowbird.mpp.validation.form

import android.app.Activity
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.validation.InputValidator

abstract class FormValidator(
    private val activity: Activity,
    protected val inputValidators: List<InputValidator>
) {
    fun validate(): Boolean {
        // Every input is validated, so that each one shows its own error
        var allValid = true
        for (inputValidator in inputValidators) {
            allValid = allValid and inputValidator.validate()
        }
        if (!allValid) {
            // Walks the list in order and stops at the first input whose error is non-empty and
            // whose EditText accepts focus. If requestFocus returns false, the search goes on to
            // the next input.
            for (inputValidator in inputValidators) {
                val textInputLayout = inputValidator.input
                val error = textInputLayout?.error
                if (error != null && error.isNotEmpty() && textInputLayout != null) {

                    val input = textInputLayout.editText
                    if (input != null && input.requestFocus()) {
                        break
                    }
                }
            }
        } else {
            activity.currentFocus?.clearFocus()
        }
        return allValid
    }
}
