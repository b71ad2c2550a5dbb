/*
 * Lets the user edit the current customer's phone number and email, send the change to the
 * backend, and undo the local change if the backend refuses it. initUI must run first, because it
 * creates the lateinit validator that the save button and onActivityResult use. Pressing save
 * keeps the old phone and email, writes the new values into customer, then either opens a
 * verification code screen or sends the update at once. Notification 48 also sends the update. The
 * updatedCustomer observer then either stores the returned customer, saves the phone region and
 * tracks analytics, or shows the error on a field and restores the kept values.
 */
package group.flowbird.mpp.fragments.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.VerificationCodeFragment
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.pojo.backup.AccountInfoData
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.UserErrorProvider
import group.flowbird.mpp.validation.form.AccountInformationValidator

/**
 * Base class for the account information edit screen.
 */
abstract class BaseAccountInformationEditFragment : AccountInformationViewFragment() {
    // Old account information used in case of edition error
    private var oldAccountInfo: AccountInfoData? = null

    // Validators
    private lateinit var accountInformationValidator: AccountInformationValidator

    /**
     * Set to true for this edit screen. The property is declared in the parent view fragment.
     */
    override var canUserEditInputFields: Boolean = true

    /**
     * Perform customer update in backend.
     */
    private fun updateCustomer() {
        // The progress dialog shown here is hidden by the updatedCustomer observer in
        // initViewModel, on success and on error alike. That observer also receives the result of
        // this call.
        displayProgressDialog()
        viewModel.updateFacebookCustomer(customer)
    }

    /**
     * Initialize UI components.
     */
    override fun initUI(customer: CustomerModel) {
        // The parent setup runs before the validator is built over the same phone and mail input
        // fields.
        super.initUI(customer)

        // Initialize validators
        accountInformationValidator = AccountInformationValidator(
            requireActivity(),
            accountBinding.phoneNumberInputField,
            accountBinding.mailInputField,
            uiParams
        )

        // Set components actions
        accountBinding.floatingBottomButton.root.setOnClickListener {
            // Validate inputs
            if (accountInformationValidator.validate()) {
                // Keep the current values to restore them if the update fails
                oldAccountInfo = AccountInfoData(
                    this.customer.person.telephone,
                    this.customer.person.email
                )

                // Build the phone as "(country code)national number"
                val phoneNumber = accountInformationValidator.phoneNumber
                // The country code and national number are joined with the code in brackets. For
                // example, country code 33 and national number 612345678 give "(33)612345678".
                val phone = String.format(
                    "(%s)%s",
                    phoneNumber?.countryCode,
                    phoneNumber?.nationalNumber
                )

                // Update user phone
                this.customer.updatePhone(phone)
                // The phone and the phone reminder get the same string. The error branch restores
                // both from the kept values.
                this.customer.updatePhoneReminder(phone)

                // Update user mail
                this.customer.updateEmail(accountBinding.mailInputField.editText?.text.toString())

                // When verification is on, nothing is sent from here. The verification screen gets
                // the already edited telephone as its identifier and 102 as its code, while the
                // customer model keeps the new values.
                if (uiParams.isPhoneNumberVerificationEnabled) {
                    screenManager?.goToFragment(
                        VerificationCodeFragment::class.java.canonicalName,
                        bundleOf(
                            "identifier" to this.customer.person.telephone,
                            "code" to 102
                        ),
                        false
                    )
                } else {
                    // Without verification, the update is sent right away with the values just
                    // written into customer.
                    updateCustomer()
                }
            }
        }

    }

    /**
     * Initialize ViewModel.
     */
    override fun initViewModel() {
        super.initViewModel()

        // =================================================================================================================================
        // METHODS FOR RESPONSES FROM REPOSITORY
        // =================================================================================================================================
        // Swap to new customer information from backend
        viewModel.updatedCustomer.observe(viewLifecycleOwner) { response ->
            hideProgressDialog()
            // The dialog is hidden before the branch, so it closes for both a success and an
            // error.
            when (response) {
                is HttpResult.Success -> {
                    // Store as current customer user information
                    repository.accountRepository.currentCustomer = response.data

                    // Save the typed phone number region code
                    context?.let { ctx ->
                        val sharedPrefs = ctx.getSharedPreferences(
                            "com.parkeon-mpp.androidapp.preferences",
                            Context.MODE_PRIVATE
                        )
                        // The region code is saved under a key that ends with the stored username,
                        // so each username keeps its own region. If no username is stored, nothing
                        // is saved.
                        sharedPrefs?.getString("com.parkeon-mpp.androidapp.preferences_username", null)?.let { username ->
                            sharedPrefs.edit().putString(
                                "com.parkeon-mpp.androidapp.phone_code" + username,
                                accountBinding.phoneNumberInputField.regionCode
                            )
                                .apply()
                        }
                    }

                    // Hide progress dialog
                    hideProgressDialog()

                    // Display success message
                    Toast.makeText(
                        activity, getTranslatedString(
                            R.string.account_information_save_success
                        ), Toast.LENGTH_SHORT
                    ).show()

                    // Track profile update event in analytics
                    trackEvent(
                        getString(R.string.stats_category_general_modification),
                        getString(R.string.stats_action_adjust),
                        getString(R.string.stats_label_profile)
                    )

                    // Track partial account update event in analytics
                    repository.accountRepository.currentCustomer?.person?.let {
                        // The kept values are compared case-sensitively with the person the
                        // backend returned, and an event is tracked for each field that changed.
                        // If no values were kept, only the personal data event below fires.
                        oldAccountInfo?.let { oldInfo ->
                            if (!oldInfo.phone.equals(
                                    it.telephone,
                                    ignoreCase = false
                                )
                            ) {
                                trackEvent(
                                    getString(R.string.firebase_analytics_categpry_user),
                                    getString(R.string.firebase_analytics_action_update_phone)
                                )
                            }
                            if (!oldInfo.mail.equals(
                                    it.email,
                                    ignoreCase = false
                                )
                            ) {
                                trackEvent(
                                    getString(R.string.firebase_analytics_categpry_user),
                                    getString(R.string.firebase_analytics_action_update_email)
                                )
                            }
                        }
                        // This event fires on every success where the current customer has a
                        // person, whether or not any field changed.
                        trackEvent(
                            getString(R.string.firebase_analytics_categpry_user),
                            getString(R.string.firebase_analytics_action_update_personal_data)
                        )
                    }
                }

                is HttpResult.Error -> {
                    // Map the API error to a user message
                    when (val userErrorMessageResID = UserErrorProvider.getUserErrorMessageResID(
                        response.parkeonApiError,
                        Constants.USER_UPDATING_ERRORS
                    )) {
                        // A phone-unavailable error is shown on the phone field, and focus moves
                        // there so the user can correct the number.
                        R.string.authent_create_account_step_one_unavailable_phone_message_text -> {
                            accountBinding.phoneNumberInputField.setError(getString(R.string.authent_create_account_step_one_unavailable_phone_message_text))
                            accountBinding.phoneNumberInputField.requestFocus()
                        }

                        // An email-unavailable error is shown on the mail field, and focus moves
                        // there.
                        R.string.my_account_informations_edit_unavailable_email_message_text -> {
                            accountBinding.mailInputField.setError(getString(R.string.my_account_informations_edit_unavailable_email_message_text))
                            accountBinding.mailInputField.requestFocus()
                        }

                        else -> {
                            // Any other mapped error is shown as a general message.
                            displayMessage(userErrorMessageResID)
                        }
                    }

                    // Swap to old customer information in customer
                    oldAccountInfo?.let {
                        // The local customer goes back to the values kept before the edit, so a
                        // refused update does not leave unsaved values in the model.
                        customer.updatePhone(it.phone)
                        customer.updatePhoneReminder(it.phone)
                        // orEmpty turns a null old email into an empty string before it is written
                        // back.
                        customer.updateEmail(it.mail.orEmpty())
                        // Clearing the kept values means a later error with no new save press does
                        // not restore them a second time.
                        oldAccountInfo = null
                    }
                }
            }

        }

    }

    /**
     * Only request code 14 with RESULT_OK is handled here. Code 14 with any other result is
     * ignored, and every other code goes to the parent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            14 -> if (resultCode == Activity.RESULT_OK) {
                val countryHolder =
                    data?.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key")

                // A missing extra, or one that is not a CountryHolder, leaves the phone region
                // unchanged.
                if (countryHolder !is CountryHolder) {
                    // do nothing
                } else {
                    // get the local ISO name and set the phone region number to that
                    val isoLocale = countryHolder.isoLocale
                    // The new region changes how the typed number is read, so the phone field is
                    // validated again right after.
                    accountBinding.phoneNumberInputField.setRegionCode(isoLocale)
                    // re-validate the phone number as the area code has changed.
                    accountInformationValidator.validatePhone()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The parent handles every notification first. Only id 48 adds behaviour here.
     */
    override fun onNotification(id: Int, obj: Any?) {
        super.onNotification(id, obj)

        when (id) {
            48 -> {
                activity?.let {
                    it.onBackPressed()
                    // This runs only while attached to an activity. It goes back first, then sends
                    // the update with the values already written into customer by the save button.
                    updateCustomer()
                }
            }
        }
    }


}
