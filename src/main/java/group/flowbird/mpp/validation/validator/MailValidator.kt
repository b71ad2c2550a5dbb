/*
 * Checks an email input in two steps. The inherited empty check runs first, then the text must
 * pass ParkeonUtils.isCorrectEmail. Each failure shows its own translated message.
 */
package group.flowbird.mpp.validation.validator

import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class MailValidator(
    input: TextInputLayout?,
    val uiParams: UiParams
) : EmptyAbstractValidator(input) {

    override val emptyErrorTextResId: Int
        get() = R.string.my_account_informations_edit_empty_email_message_text

    override fun validate(): Boolean {
        var isValid = super.validate()
        // super.validate has already cleared or set the empty error before this point. When email
        // visibility is off, the field passes regardless of that result.
        if (!uiParams.isEmailVisibilityEnabled) {
            return true
        }
        // An empty field keeps its empty message and skips the format check.
        if (isValid.not()) {
            return false
        }
        if (!ParkeonUtils.isCorrectEmail(editText?.text.toString())) {
            input?.let {
                val text = DynamicViewUtils.getTranslatedText(
                    it.context,
                    R.string.authent_create_account_step_one_invalid_email_message_text,
                    it.context?.getString(R.string.authent_create_account_step_one_invalid_email_message_text)
                )
                it.error = text
            }
            isValid = false
        }
        return isValid
    }
}
