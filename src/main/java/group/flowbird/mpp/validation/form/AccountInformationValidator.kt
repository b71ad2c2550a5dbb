/*
 * Validates an account form with a phone input and a mail input, kept in that order in the list
 * given to FormValidator. The phone check can also be run on its own, and its parsed number can be
 * read back.
 */
package group.flowbird.mpp.validation.form

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.Phonenumber
import group.flowbird.mpp.validation.validator.MailValidator
import group.flowbird.mpp.validation.validator.PhoneValidator
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * The activity is cast to AppCompatActivity to reach its lifecycleScope, so passing any other
 * Activity throws ClassCastException.
 */
class AccountInformationValidator(
    activity: Activity,
    phoneSelectionInputField: PhoneTextInputLayout?,
    mailInputField: TextInputLayout?,
    uiParams: UiParams
) : FormValidator(
    activity,
    listOf(
        PhoneValidator(activity, phoneSelectionInputField, (activity as AppCompatActivity).lifecycleScope, customEmptyPhoneErrorResId = null),
        MailValidator(mailInputField, uiParams)
    )
) {
    fun validatePhone() {
        inputValidators[0].validate()
    }

    /**
     * Index 0 holds the PhoneValidator because of the construction order. Reordering the list
     * breaks both this cast and validatePhone.
     */
    val phoneNumber: Phonenumber.PhoneNumber?
        get() = (inputValidators[0] as PhoneValidator).phoneNumber
}
