package group.flowbird.mpp.validation.fieldsValidator

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.model.CountryValidationModel
import group.flowbird.mpp.validation.inputLayout.AlphanumericValidator
import group.flowbird.mpp.validation.inputLayout.ItalyCompanyIdentificationNumberValidator
import group.flowbird.mpp.validation.inputLayout.TextInputLayoutValidator

/**
 * Checks the company form: the company name and the given address fields must be filled, the
 * identification number must have the fiscal code format. A field not given is not checked.
 */
class BusinessCustomerFieldValidator(
    context: Context?,
    countryValidationModel: CountryValidationModel?,
    companyNameInputField: TextInputLayout?,
    identificationNumberInputField: TextInputLayout?,
    vatNumberInputField: TextInputLayout?,
    addressInputField: TextInputLayout?,
    postalCodeInputField: TextInputLayout?,
    cityInputField: TextInputLayout?,
    coroutineScope: LifecycleCoroutineScope
) {
    private val validators: List<TextInputLayoutValidator> = listOfNotNull(
        companyNameInputField?.let { AlphanumericValidator(context, it, R.string.business_registration_company_name_missing_error_message, false) },
        identificationNumberInputField?.let { ItalyCompanyIdentificationNumberValidator(context ?: it.context, it, false) },
        vatNumberInputField?.let { AlphanumericValidator(context, it, R.string.business_registration_field_missing_error_message, false) },
        addressInputField?.let { AlphanumericValidator(context, it, R.string.business_registration_field_missing_error_message, false) },
        postalCodeInputField?.let { AlphanumericValidator(context, it, R.string.business_registration_field_missing_error_message, false) },
        cityInputField?.let { AlphanumericValidator(context, it, R.string.business_registration_field_missing_error_message, false) }
    )

    /** Every field is checked, so that each shows its error. */
    fun validate(): Boolean = validators.map { it.validate() }.all { it }
}
