/*
 * Lets the customer change the phone number stored on the account. The field starts from the
 * stored number's region and national part, or else from the favourite or brand default country.
 * Its start icon opens a country picker whose result sets the region and revalidates. Save
 * validates through PhoneValidator, writes the formatted number into the current customer and
 * sends it through the view model. The updatedCustomer observer then stores the returned customer
 * and closes the screen, or puts the back end's error on the field. phoneValidator is assigned in
 * onViewCreated, so save and the picker result need the view to exist.
 */
package group.flowbird.mpp.fragments.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.PrivateLocalizationPickerActivity
import group.flowbird.mpp.databinding.ModifyPhoneNumberBinding
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.UserErrorProvider
import group.flowbird.mpp.utils.getRegionCodeForCountryCode
import group.flowbird.mpp.utils.parsePhoneNumber
import group.flowbird.mpp.validation.validator.PhoneValidator
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel

/**
 * Changes the customer's phone number. A number that is not valid for the chosen country is
 * refused on the field; a valid one is saved on the account and the screen closes.
 */
class ModifyPhoneNumberFragment : HeaderAbstractFragment() {

    override val headerStringResId: Int = R.string.modify_phone_number_title

    private val viewModel: AccountInformationViewModel by viewModels { viewModelFactory }

    private val phoneBinding get() = binding as ModifyPhoneNumberBinding

    private lateinit var phoneValidator: PhoneValidator

    /**
     * Registered as the fragment is built, since the activity result API needs registration before
     * the fragment starts; each result goes to onPhoneActivityResult with this fragment.
     */
    private val countryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhoneActivityResult(this, it) }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ModifyPhoneNumberBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customer = repository.accountRepository.currentCustomer
        with(phoneBinding) {
            (activity as? AbstractActivity)?.setDefaultToolbar(toolbar.root, true)
            headerTextView.root.text = getTranslatedString(R.string.modify_phone_number_title)
            // A stored number that parses fills both region and national number. When parsing
            // gives null, only the region is set, from the favourite country or else the brand
            // default.
            parsePhoneNumber(customer?.person?.telephone)?.let {
                phoneNumberInputField.setRegionCode(getRegionCodeForCountryCode(it.countryCode))
                phoneNumberInputField.editText?.setText(it.nationalNumber.toString())
            } ?: phoneNumberInputField.setRegionCode(customer?.favouriteCountryCode ?: uiParams.defaultFavouriteCountry)
            phoneNumberInputField.setStartIconOnClickListener {
                countryPickerLauncher.launch(
                    Intent(requireContext(), PrivateLocalizationPickerActivity::class.java)
                        .putExtra("group.flowbird.mpp.country_picker_phone_prefixes_key", true)
                )
            }
            phoneValidator = PhoneValidator(requireContext(), phoneNumberInputField, lifecycleScope, customEmptyPhoneErrorResId = null)
            floatingBottomButton.root.text = getTranslatedString(R.string.general_save)
            floatingBottomButton.root.setOnClickListener { savePhoneNumber() }
        }
        viewModel.updatedCustomer.observe(viewLifecycleOwner) { result ->
            hideProgressDialog()
            when (result) {
                is HttpResult.Success -> {
                    result.data?.let { repository.accountRepository.currentCustomer = it }
                    displayMessage(getTranslatedString(R.string.account_information_save_success))
                    activity?.onBackPressed()
                }
                is HttpResult.Error -> {
                    // The back end's error is mapped through the user updating errors to a message
                    // id, which is shown on the phone field.
                    phoneBinding.phoneNumberInputField.error = getString(
                        UserErrorProvider.getUserErrorMessageResID(result.parkeonApiError, Constants.USER_UPDATING_ERRORS)
                    )
                }
            }
        }
    }

    private fun savePhoneNumber() {
        // Nothing is sent unless validate() passes and a parsed number is available.
        if (!phoneValidator.validate()) return
        val phoneNumber = phoneValidator.phoneNumber ?: return
        val customer = repository.accountRepository.currentCustomer ?: return
        // The account stores a phone as "(country code)national number", e.g. "(33)612345678".
        val phone = getString(R.string.twilio_phone_number, phoneNumber.countryCode.toString(), phoneNumber.nationalNumber.toString())
        // Both the phone and the reminder phone are set on the customer object held by the
        // repository itself, before the request goes out.
        customer.updatePhone(phone)
        customer.updatePhoneReminder(phone)
        // The progress dialog is hidden again in the updatedCustomer observer, on success or on
        // error.
        displayProgressDialog()
        viewModel.updateFacebookCustomer(customer)
    }

    companion object {
        /**
         * The country picked for the phone prefix: its region becomes the field's, and the number
         * is checked again for it.
         */
        @JvmStatic
        fun onPhoneActivityResult(fragment: ModifyPhoneNumberFragment, result: ActivityResult) {
            // A cancelled picker leaves the region and the number as they were.
            if (result.resultCode != Activity.RESULT_OK) return
            // A missing result extra, or one that is not a CountryHolder, is ignored as well.
            val countryHolder = result.data?.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key") as? CountryHolder
                ?: return
            // The picked isoLocale becomes the region, and validation runs at once so the number
            // already typed is checked against the new country.
            fragment.phoneBinding.phoneNumberInputField.setRegionCode(countryHolder.isoLocale)
            fragment.phoneValidator.validate()
        }
    }
}
