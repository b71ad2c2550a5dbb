/*
 * Adds a required-field check to AbstractValidator. Empty or absent text fails and shows the
 * subclass's empty message, translated through DynamicViewUtils.
 */
package group.flowbird.mpp.validation.validator

import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.translation.model.DynamicViewUtils

abstract class EmptyAbstractValidator(
    inputField: TextInputLayout?
) : AbstractValidator(inputField) {

    abstract val emptyErrorTextResId: Int

    override fun validate(): Boolean {
        super.validate()
        val editable = editText?.text
        return if (editable == null || editable.isEmpty()) {
            // With no input layout no message is shown, but the result is still false.
            input?.let {
                val text = DynamicViewUtils.getTranslatedText(
                    it.context,
                    emptyErrorTextResId
                )
                it.error = text
            }
            false
        } else {
            true
        }
    }
}
