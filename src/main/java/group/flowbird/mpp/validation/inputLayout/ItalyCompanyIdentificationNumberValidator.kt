/*
 * Accepts a company identification field by its length: empty passes, 11 characters must all be
 * digits, 16 must be letters or digits, and any other length fails. On failure it sets a format
 * error on the layout, after clearing any earlier error.
 */
package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import java.util.regex.Pattern

class ItalyCompanyIdentificationNumberValidator(
    context: Context,
    textInputLayout: TextInputLayout?,
    afterFocusChangeValidation: Boolean
) : TextInputLayoutValidator(context, textInputLayout, afterFocusChangeValidation) {
    /**
     * The pattern is compiled once on first use through the shared supplier instance, not on every
     * validate call.
     */
    private val alphanumericPattern: Pattern by lazy(AlphanumericPatternSupplier.instance)

    override fun validate(): Boolean {
        getTextInputLayout()?.error = null
        // A missing EditText yields the string "null", which has length 4. It falls to the else
        // branch and fails with the format error.
        val value = editText?.text.toString()
        val isValid = when (value.length) {
            0 -> {
                true
            }
            11 -> {
                TextUtils.isDigitsOnly(value)
            }
            16 -> {
                alphanumericPattern.matcher(value).matches()
            }
            else -> {
                false
            }
        }
        if (!isValid) {
            getTextInputLayout()?.error =
                    getResourceString(R.string.registration_business_italy_fiscal_code_invalid_format_error_text)
        }
        return isValid
    }

    private class AlphanumericPatternSupplier private constructor(): () -> Pattern {
        override fun invoke(): Pattern {
            return Pattern.compile("^[A-Za-z0-9]*$")
        }

        companion object {
            val instance = AlphanumericPatternSupplier()
        }
    }
}
