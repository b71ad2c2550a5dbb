/*
 * Validates an e-mail field. After the base validate clears the old error, an empty value or one
 * rejected by ParkeonUtils.isCorrectEmail sets its own message on the layout and returns false.
 */
package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.ParkeonUtils

/** An e-mail address: present and well formed. */
class MailInputLayoutValidator(
    context: Context?,
    textInputLayout: TextInputLayout?,
    coroutineScope: LifecycleCoroutineScope?,
    afterFocusChangeValidation: Boolean
) : TextInputLayoutValidator(context, textInputLayout, coroutineScope, afterFocusChangeValidation) {

    override fun validate(): Boolean {
        // This runs first so that a stale error is removed before the new check.
        super.validate()
        val value = editText?.text?.toString()?.trim().orEmpty()
        // Emptiness is tested first, so an empty field shows the missing-address message rather
        // than the invalid-format one.
        val error = when {
            value.isEmpty() -> R.string.my_account_informations_edit_empty_email_message_text
            !ParkeonUtils.isCorrectEmail(value) -> R.string.authent_create_account_step_one_invalid_email_message_text
            else -> return true
        }
        getTextInputLayout()?.error = getResourceString(error)
        return false
    }
}
