/*
 * Validates a password confirmation field. A blank confirmation fails with an empty-password
 * message. A confirmation that differs from the separate password field's text fails with a
 * different-password message.
 */
package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R

class PasswordConfirmationInputLayoutValidator constructor(
    context: Context,
    private val passwordTextInput: TextInputLayout?,
    passwordConfirmationTextInput: TextInputLayout?,
    afterFocusChangeValidation: Boolean
) : TextInputLayoutValidator(context, passwordConfirmationTextInput, afterFocusChangeValidation) {

    override fun validate(): Boolean {

        // The old error is cleared first, so a now-matching confirmation is shown without a stale
        // message.
        getTextInputLayout()?.error = null

        val confirmation: Editable? = editText?.text

        val confirmationString = confirmation.toString()

        return if (confirmationString.isEmpty()) {
            getTextInputLayout()?.error =
                getResourceString(R.string.authent_create_account_step_one_empty_password_message_text)
            false
        } else {
            val password: Editable? = passwordTextInput?.editText?.text

            // The two values are compared as strings. A missing password field gives "null", so
            // only a confirmation that is literally "null" would match it.
            password.toString() == confirmationString || run {
                getTextInputLayout()?.error =
                    getResourceString(R.string.authent_create_account_step_one_different_password_message_text)
                false
            }
        }
    }
}
