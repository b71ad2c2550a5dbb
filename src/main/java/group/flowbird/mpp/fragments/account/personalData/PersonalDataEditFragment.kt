/*
 * Turns the read-only personal data screen into an editable form and saves it. It leaves the
 * inherited inputs enabled and builds a validator over the first and last name fields. On the
 * confirm button or the keyboard's done action it validates, copies every field into the
 * repository's current customer, shows a progress dialog and passes the customer to the view
 * model. An observer on the view model's updated customer receives the result. The country
 * picker's answer comes back through onActivityResult, which stores the chosen region and
 * re-checks whether the state layout should show.
 */
package group.flowbird.mpp.fragments.account.personalData

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.USState
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.validation.fieldsValidator.MyPersonalFieldValidator
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel
import javax.inject.Inject

open class PersonalDataEditFragment : PersonalDataViewFragment() {

    /**
     * Overrides the base flag so the base onViewCreated skips disabling the inputs.
     */
    override val inputFieldsEnable: Boolean = true

    /**
     * Created lazily through viewModelFactory on first access, which happens in onViewCreated,
     * after onAttach has run injection.
     */
    private val viewModel: AccountInformationViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onViewCreated before either listener that reads it is registered.
     */
    protected lateinit var validator: MyPersonalFieldValidator

    /**
     * Reads every field as text, writes it onto the current customer and starts the update; it
     * returns early and sends nothing when there is no current customer.
     */
    protected fun updateCurrentCustomer() {
        val updatedCustomer = repository.accountRepository.currentCustomer
        updatedCustomer ?: return

        with(personalBinding) {
            updatedCustomer.apply {
                updateFirstName(firstNameTextInputField.editText?.text.toString())
                updateLastName(secondNameTextInputField.editText?.text.toString())
                updateStreetNumber(streetNumberInputField.editText?.text.toString())
                updateStreet(streetInputField.editText?.text.toString())
                updatePostalCode(zipCodeInputField.editText?.text.toString())
                updateCityOfResidence(cityOfResidenceInputField.editText?.text.toString())
                val regionCode = cityOfResidenceInputField.regionCode
                updateCountryOfResidence(regionCode)
                // The state is kept only for a US region: a non-US region clears it to null, and a
                // US region whose spinner selection is not a USState also clears it.
                if (isUSCountryCode(regionCode)) {
                    if (birthStateSpinner.selectedItem is USState) {
                        updateStateOfResidence((birthStateSpinner.selectedItem as USState))
                    } else {
                        updateStateOfResidence(null)
                    }
                } else updateStateOfResidence(null)
            }
        }

        // The progress dialog is shown before the update request is made.
        displayProgressDialog()
        viewModel.updateFacebookCustomer(updatedCustomer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onViewCreated first touches the lazily created view model.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(personalBinding) {

            validator = MyPersonalFieldValidator(
                requireContext(),
                firstNameTextInputField,
                secondNameTextInputField,
            )

            floatingBottomButton.root.apply {
                text = getTranslatedString(R.string.general_confirm)
                setOnClickListener {
                     if (validator.validate()) {
                         updateCurrentCustomer()
                     }
                }
            }

            metCityOfResidence.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Returns true, consuming the done action, only when validation passed and
                        // the save started; an invalid form returns false so default keyboard
                        // handling still runs.
                        return@setOnEditorActionListener if (validator.validate()) {
                            updateCurrentCustomer()
                            true
                        } else false
                    }
                }
                // Any other IME action is left unhandled.
                return@setOnEditorActionListener false
            }
        }

        // Bound to the view lifecycle, so updates stop arriving once the view is destroyed.
        viewModel.updatedCustomer.observe(viewLifecycleOwner,
            UpdatedCustomerObserver(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Matches the request code the base fragment passes to openCountryPicker; any other
            // code goes to the superclass.
            18 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val countryLabelBundle =
                        data?.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key") as CountryHolder
                    // The new region code decides both the state layout's visibility and whether a
                    // state is saved.
                    personalBinding.cityOfResidenceInputField.setRegionCode(countryLabelBundle.isoLocale)
                    setStatesLayoutVisibility()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
