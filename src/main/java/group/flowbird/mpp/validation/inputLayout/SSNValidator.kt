package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.utils.Luhn

/**
 * A Swedish personal identity number: 10 or 12 digits (YYMMDD-NNNC or YYYYMMDDNNNC, a separator
 * allowed), whose last ten digits pass the Luhn check.
 */
class SSNValidator(
    context: Context?,
    textInputLayout: TextInputLayout?,
    private val errorResId: Int,
    coroutineScope: LifecycleCoroutineScope?
) : TextInputLayoutValidator(context, textInputLayout, coroutineScope, false) {

    override fun validate(): Boolean {
        super.validate()
        val digits = editText?.text?.toString().orEmpty().replace(Regex("[\\s+-]"), "")
        val valid = digits.all { it.isDigit() } && (digits.length == 10 || digits.length == 12) &&
            Luhn(digits.takeLast(10), 10).isValid
        if (!valid) getTextInputLayout()?.error = getResourceString(errorResId)
        return valid
    }
}
