/*
 * Checks a first-name and a last-name input together, each through its own
 * PersonalNameFieldValidator built with a separate missing-name error message.
 */
package group.flowbird.mpp.validation.fieldsValidator

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.validation.inputLayout.AlphanumericValidator
import group.flowbird.mpp.validation.inputLayout.PersonalNameFieldValidator

class MyPersonalFieldValidator(
    context: Context,
    firstNameInputField: TextInputLayout,
    lastNameInputField: TextInputLayout
) {
    private val firstNameValidator: AlphanumericValidator = PersonalNameFieldValidator(
        context,
        firstNameInputField,
        R.string.business_registration_responsible_first_name_missing_error_message,
        false
    )
    private val lastNameValidator: AlphanumericValidator = PersonalNameFieldValidator(
        context,
        lastNameInputField,
        R.string.business_registration_responsible_last_name_missing_error_message,
        false
    )

    fun validate(): Boolean {
        // Both fields are validated so that each one shows its own error
        val isFirstNameValid = firstNameValidator.validate()
        // The last-name check sits to the left of && so it always runs. If the operands were
        // swapped, a failed first name would skip it. For example, an invalid first name and a
        // valid last name give true && false, which is false, and both checks have run.
        return lastNameValidator.validate() && isFirstNameValid
    }
}
