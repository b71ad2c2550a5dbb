/*
 * Shows the current customer's personal data (name, address, city and country of residence, US
 * state) in a form and decides whether it can be edited. onViewCreated copies the repository
 * customer into the fields, picks a region code, wires the country picker and the state spinner,
 * then disables every input unless a subclass turns inputFieldsEnable on. The state layout is
 * visible only while the region code is US, and subclasses call setStatesLayoutVisibility again
 * whenever the region changes.
 */
package group.flowbird.mpp.fragments.account.personalData

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.activities.PrivateLocalizationPickerActivity
import group.flowbird.mpp.databinding.PersonalDataFragmentBinding
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.viewInitializers.SpinnerStateInitializer
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.PersonalDataViewFragmentSetter

abstract class PersonalDataViewFragment :
    HeaderAbstractFragment() {

    override val trackScreenNameResId: Int = R.string.stats_screen_user_information
    override val headerStringResId: Int = R.string.my_account_personal_data_title
    /**
     * Read-only by default; an editing subclass overrides this to true.
     */
    protected open val inputFieldsEnable: Boolean get() = false

    /**
     * Case-insensitive, so "us" and "US" both match, while null gives false.
     */
    protected open fun isUSCountryCode(countryCode: String?): Boolean =
        "US".equals(countryCode, ignoreCase = true)

    /**
     * The cast holds because initViewBinding inflates exactly this binding type.
     */
    protected val personalBinding: PersonalDataFragmentBinding get() = binding as PersonalDataFragmentBinding

    private fun openCountryPicker(requestCode: Int) {
        // When the fragment is not attached to an activity, no picker opens.
        activity?.let {
            it.startActivityForResult(Intent(it, PrivateLocalizationPickerActivity::class.java), requestCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no current customer, no field is filled and neither the picker listener nor the
        // spinner is set up; only the disabling step below still runs.
        repository.accountRepository.currentCustomer?.let { currentCustomer ->
            with(personalBinding) {
                firstNameTextInputField.editText?.setText(currentCustomer.firstName ?: "")
                secondNameTextInputField.editText?.setText(currentCustomer.lastName ?: "")
                streetNumberInputField.editText?.setText(currentCustomer.streetNumber ?: "")
                streetInputField.editText?.setText(currentCustomer.street ?: "")
                zipCodeInputField.editText?.setText(currentCustomer.postalCode ?: "")
                cityOfResidenceInputField.editText?.setText(currentCustomer.cityOfResidence ?: "")
                // A null or empty country of residence falls back to the favourite country code,
                // and a null result falls back to uiParams.defaultFavouriteCountry; for example,
                // countryOfResidence "" with favouriteCountryCode "FR" gives "FR".
                cityOfResidenceInputField.setRegionCode(currentCustomer.countryOfResidence.let {
                    if(it.isNullOrEmpty()){
                        currentCustomer.favouriteCountryCode
                    } else{
                        currentCustomer.countryOfResidence
                    }
                } ?: uiParams.defaultFavouriteCountry)
                cityOfResidenceInputField.setStartIconOnClickListener {
                    // The edit fragment's onActivityResult handles this same request code.
                    openCountryPicker(18)
                }
                SpinnerStateInitializer(requireContext(), currentCustomer, birthStateSpinner)
                // Runs after the region code is set, so the visibility follows it.
                setStatesLayoutVisibility()
            }
        }

        // Runs after the fields are filled, so a read-only screen still shows the customer's data.
        if (!inputFieldsEnable)
        {
            with(personalBinding) {
                firstNameTextInputField.isEnabled = false
                secondNameTextInputField.isEnabled = false
                streetNumberInputField.isEnabled = false
                streetInputField.isEnabled = false
                zipCodeInputField.isEnabled = false
                birthStateSpinner.isEnabled = false
                cityOfResidenceInputField.isEnabled = false
            }
        }
        PersonalDataViewFragmentSetter().setParams(this, uiParams)

        // Set default toolbar
        (activity as? NoTitleActivity)?.setDefaultToolbar(personalBinding.toolbar.root)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PersonalDataFragmentBinding.inflate(inflater, container, false)

    /**
     * Open so subclasses can override it; the edit fragment calls it again after a new country is
     * picked.
     */
    protected open fun setStatesLayoutVisibility() {
        with(personalBinding) {
            val regionCode = cityOfResidenceInputField.regionCode
            personalDataStateLayout.isVisible = isUSCountryCode(regionCode)
        }
    }
}
