/*
 * Reads business-customer form fields from an Android view into customer, company and address
 * models, and builds a field validator from them. The constructor injects the repository and then
 * looks up eight TextInputLayout fields by id, once. updateCustomerOrganization creates the
 * company if it is missing and fills it and its address from those fields, taking the country from
 * the account repository and UI params. The delivery and postal updaters instead look up their
 * fields on a view passed with each call. A field missing from the layout is null, and its value
 * becomes an empty string.
 */
package group.flowbird.mpp.modifyers

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.CountryValidationModel
import group.flowbird.mpp.model.customer.AddressModel
import group.flowbird.mpp.model.customer.CompanyModel
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.DeliveryAddressModel
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.validation.fieldsValidator.BusinessCustomerFieldValidator
import group.flowbird.mpp.views.viewFields.MTextInputLayout
import group.flowbird.mpp.views.viewFields.StatePickInputEditText
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import javax.inject.Inject

open class NewBusinessCustomerModifier(
    val context: Context,
    view: View,
    private val coroutineScope: LifecycleCoroutineScope
) {
    @Inject
    lateinit var flowbirdRepository: FlowbirdRepository

    init {
        // Runs before the field lookups below. With a null root component, flowbirdRepository
        // stays uninitialized, and readAddressFields throws when it reads the repository.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    /**
     * Each is assigned once in the init block and is null when its id is absent from the view.
     */
    protected val houseNumberInputField: TextInputLayout?
    protected val companyNameInputField: TextInputLayout?
    protected val identificationNumberInputField: TextInputLayout?
    protected val vatNumberInputField: TextInputLayout?
    protected val addressInputField: TextInputLayout?
    protected val postalCodeInputField: TextInputLayout?
    protected val cityInputField: TextInputLayout?
    protected val statePicker: TextInputLayout?
    protected val companySizeValues: Array<String> = context.resources.getStringArray(R.array.company_size_values)

    init {
        // A view found under an id that is not a TextInputLayout fails the cast, which is rethrown
        // as IllegalArgumentException. A missing id only leaves the field null.
        try {
            houseNumberInputField = view.findViewById(R.id.il_house_number)
            companyNameInputField = view.findViewById(R.id.il_company_name)
            identificationNumberInputField = view.findViewById(R.id.il_identification_number)
            vatNumberInputField = view.findViewById(R.id.il_tax_number)
            addressInputField = view.findViewById(R.id.il_address)
            postalCodeInputField = view.findViewById(R.id.il_postcode)
            cityInputField = view.findViewById(R.id.il_city)
            statePicker = view.findViewById(R.id.il_statePicker)
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("Some input fields not found on view")
        }
    }

    /**
     * Does nothing for a null organization. Otherwise it overwrites the name, IDs and street
     * number with field text, or with an empty string when a field or its text is absent, then
     * fills the nested address.
     */
    private fun readCompanyFields(organization: CompanyModel?, uiParams: UiParams) {
        organization?.apply {
            name = companyNameInputField?.editText?.text?.toString().orEmpty()
            identificationNumber = identificationNumberInputField?.editText?.text?.toString().orEmpty()
            vatID = vatNumberInputField?.editText?.text?.toString().orEmpty()
            address.streetNumber = houseNumberInputField?.editText?.text?.toString().orEmpty()
            readAddressFields(organization.address, uiParams)
        }
    }

    private fun readAddressFields(address: AddressModel, uiParams: UiParams) {
        // Needs the state picker to exist and its editText to be a StatePickInputEditText, or this
        // cast throws.
        val statePicker: StatePickInputEditText =
            statePicker?.editText as StatePickInputEditText
        // The region is written only for a non-blank selection, so an earlier value is kept when
        // the picker is empty.
        statePicker.selectedValue?.toString()?.takeIf { it.isNotBlank() }?.apply {
            address.addressRegionState = statePicker.selectedValue
        }
        address.streetAddress = addressInputField?.editText?.text?.toString().orEmpty()
        address.postalCode = postalCodeInputField?.editText?.text?.toString().orEmpty()
        address.addressLocality = cityInputField?.editText?.text?.toString().orEmpty()
        // The country comes from the account repository and UI params, not from any form field.
        address.addressCountry = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
    }

    fun initValidator(countryValidationModel: CountryValidationModel?): BusinessCustomerFieldValidator {
        // The identification and VAT layouts are passed only when visible and enabled, otherwise
        // as null. The other three optional slots are always null.
        return BusinessCustomerFieldValidator(context,
            countryValidationModel,
            companyNameInputField,
            identificationNumberInputField?.takeIf { it.visibility == View.VISIBLE && it.isEnabled },
            vatNumberInputField?.takeIf { it.visibility == View.VISIBLE && it.isEnabled },
            null,
            null,
            null,
            coroutineScope
        )
    }

    fun updateCustomerOrganization(
        customer: CustomerModel,
        uiParams: UiParams
    ) {
        customer.apply {
            // An empty company is created only when none exists, so an existing company is updated
            // field by field rather than replaced.
            if (organization == null)
                organization = CompanyModel()
            readCompanyFields(organization, uiParams)
        }
    }

    /**
     * A null address does nothing. A null view, or a missing id, sets that text field to an empty
     * string.
     */
    fun updateDeliverAddress(address: DeliveryAddressModel?, view: View?, countryCode: String?) {
        address?.apply {
            postalCode = view?.findViewById<MTextInputLayout>(R.id.il_postcode_delivery)?.editText?.text?.toString().orEmpty()
            streetNumber = view?.findViewById<MTextInputLayout>(R.id.il_houseNumber)?.editText?.text?.toString().orEmpty()
            streetName = view?.findViewById<MTextInputLayout>(R.id.il_houseName)?.editText?.text?.toString().orEmpty()
            addressLocality = view?.findViewById<MTextInputLayout>(R.id.il_city_delivery)?.editText?.text?.toString().orEmpty()
            addressCountry = countryCode
            // Built after the parts above, so number "12" and name "Main St" give "12 Main St".
            // With both parts empty, the result is a single space.
            streetAddress = "$streetNumber $streetName"
        }
    }

    /**
     * Reads the same delivery-form ids as updateDeliverAddress but writes into an AddressModel.
     */
    fun updatePostalAddress(
        address: AddressModel?,
        view: View?,
        countryCode: String?
    ) {
        address?.apply {
            postalCode = view?.findViewById<MTextInputLayout>(R.id.il_postcode_delivery)?.editText?.text?.toString().orEmpty()
            streetNumber = view?.findViewById<MTextInputLayout>(R.id.il_houseNumber)?.editText?.text?.toString().orEmpty()
            streetName = view?.findViewById<MTextInputLayout>(R.id.il_houseName)?.editText?.text?.toString().orEmpty()
            addressLocality = view?.findViewById<MTextInputLayout>(R.id.il_city_delivery)?.editText?.text?.toString().orEmpty()
            addressCountry = countryCode
            streetAddress = "$streetNumber $streetName"
        }
    }
}
