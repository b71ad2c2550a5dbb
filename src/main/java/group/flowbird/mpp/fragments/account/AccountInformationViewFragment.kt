/*
 * Shows the signed-in customer's account details and links to the password, personal data and
 * language screens. onViewCreated reads the current customer from the account repository and
 * stores it in the customer field. It then builds the screen with initUI, starts observing the
 * view model and applies the branding parameters. A language chosen in the picker comes back
 * through onActivityResult, which sets the customer's language and asks the view model to update
 * the customer. The observer set up in initViewModel then stores that language, applies it to the
 * application and restarts the host activity.
 */
package group.flowbird.mpp.fragments.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AccountInformationsNavigation
import group.flowbird.mpp.activities.LoginActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.activities.PrivateLocalizationPickerActivity
import group.flowbird.mpp.adapters.NestedDetailsAdapter
import group.flowbird.mpp.adapters.NestedDetailsAdapter.DetailDataModel
import group.flowbird.mpp.data.Caller
import group.flowbird.mpp.databinding.AccountInfoBinding
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyAutoPasswordFragment
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyUserPasswordFragment
import group.flowbird.mpp.fragments.account.personalData.PersonalDataEditFragment
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.getRegionCodeForCountryCode
import group.flowbird.mpp.utils.parsePhoneNumber
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.AccountInformationViewFragmentSetter
import java.util.Locale
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
open class AccountInformationViewFragment : HeaderAbstractFragment(), AccountInformationsNavigation {

    /**
     * Resolved lazily, so the factory is only read on first access; the first access here is in
     * initViewModel, called from onViewCreated.
     */
    protected val viewModel by viewModels<AccountInformationViewModel>(factoryProducer = { viewModelFactory })
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException. initUI reads this field, not its parameter, for the
     * category and the language.
     */
    protected lateinit var customer: CustomerModel
    override val headerStringResId = R.string.my_account_informations_title
    override val trackScreenNameResId = R.string.firebase_analytics_screen_user_profile_info_screen

    /**
     * With the default false, initUI disables the mail and phone fields; a subclass can return
     * true to leave them enabled.
     */
    protected open var canUserEditInputFields = false

    /**
     * The cast holds only while the binding is the AccountInfoBinding made by initViewBinding.
     */
    protected val accountBinding
        get() = binding as AccountInfoBinding

    /**
     * Only a passwordStatus of exactly "auto" leads to the auto-password screen; a null customer,
     * a null status or any other value leads to the user-password screen.
     */
    override fun goToChangePassword() {

        val currentCustomer = repository.accountRepository.getCurrentCustomer()
        val fragmentName = if (currentCustomer?.person?.passwordStatus == "auto") {
            ModifyAutoPasswordFragment::class.java.canonicalName
        } else {
            ModifyUserPasswordFragment::class.java.canonicalName
        }
        // When screenManager is null, nothing happens.
        screenManager?.goToFragment(fragmentName, null, false)
    }

    override fun goToLanguageSelection() {
        val intent = Intent(activity, PrivateLocalizationPickerActivity::class.java).apply {
            putExtra("group.flowbird.mpp.language_selection", true)
        }
        // The result comes back to onActivityResult under the same request code, 28.
        startActivityForResult(intent, 28)
    }

    /**
     * With no current customer the click does nothing.
     */
    override fun goToPersonalData() {
        val currentCustomer = repository.accountRepository.getCurrentCustomer()
        if (currentCustomer != null) {
            screenManager?.goToFragment(
                PersonalDataEditFragment::class.java.canonicalName,
                null,
                false
            )
        }
    }

    /**
     * Can run twice for one view, from onViewCreated and again from onViewStateRestored, so each
     * run must rebuild the list and reset the fields from scratch.
     */
    protected open fun initUI(customer: CustomerModel) {
        accountBinding.apply {
            // The login row is hidden only when the login is exactly 32 characters long.
            loginLinearLayout.visibility =
                if (customer.login.length != 32) View.VISIBLE else View.GONE
            loginTextView.text = customer.login
            recyclerView.apply {
                val detailItemsList = mutableListOf<NestedDetailsAdapter.DetailDataModel>()

                val sharedPreferences =
                    activity?.getSharedPreferences(
                        "com.parkeon-mpp.androidapp.preferences", Context.MODE_PRIVATE
                    )
                // When the preferences or the key are missing, loginType is null and the password
                // row is left out.
                val loginType = sharedPreferences?.getString("login_type", null)

                if (loginType == LoginActivity.LogInType.EMAIL.type ||
                    loginType == LoginActivity.LogInType.PHONE.type
                ) {
                    detailItemsList.add(DetailDataModel(
                        title = getTranslatedString(R.string.authent_authent_password_field_label),
                        drawableLeft = R.drawable.ic_password,
                        drawableRight = R.drawable.ic_arrow_right,
                        drawableRightTint = uiParams.primaryIconColor,
                        onClickListener = {
                            goToChangePassword()
                        })
                    )
                }

                if (uiParams.isPersonalInfoVisibilityEnabled) {
                    if (this@AccountInformationViewFragment.customer.category != CustomerCategory.EMPLOYEE) { // hide the personal data entry for employees
                        detailItemsList.add(DetailDataModel(
                            title = getTranslatedString(R.string.my_account_personal_data_title),
                            drawableLeft = R.drawable.ic_user_my_acc,
                            drawableRight = R.drawable.ic_arrow_right,
                            drawableRightTint = uiParams.primaryIconColor,
                            onClickListener = {
                                goToPersonalData()
                            })
                        )
                    }
                }

                if (uiParams.isLanguageSelectionFeatureEnabled) {
                    // The title is the language's name in the device's default locale; for example
                    // "fr" shows as "French" on an English device. When the customer has no
                    // language, uiParams.defaultLanguage is used.
                    detailItemsList.add(DetailDataModel(
                        title = Locale(this@AccountInformationViewFragment.customer.person.language
                            ?: uiParams.defaultLanguage).displayName,
                        drawableLeft = R.drawable.ic_language_cover,
                        drawableRight = R.drawable.ic_arrow_right,
                        drawableRightTint = uiParams.primaryIconColor,
                        onClickListener = {
                            goToLanguageSelection()
                        })
                    )
                }
                // Rows appear in the order password, personal data, language, each only when its
                // own check passes, so the list can be empty.
                adapter = NestedDetailsAdapter(detailItemsList, uiParams)
            }

            if (uiParams.isEmailVisibilityEnabled) {
                mailInputField.editText?.setText(customer.email)
            } else {
                mailInputField.visibility = View.GONE
            }
            if (uiParams.isPhoneNumberVisibilityEnabled) {
                initPhoneInputField(customer)
            } else {
                phoneNumberInputField.visibility = View.GONE
            }

            // Only disables the fields here; enabling them again is left to their default state.
            if (!canUserEditInputFields) {
                mailInputField.isEnabled = false
                phoneNumberInputField.isEnabled = false
            }

            // Either auth string, when not null or empty, locks the mail field even if
            // canUserEditInputFields is true.
            if (!Caller.getFbAuthString().isNullOrEmpty()) {
                mailInputField.isEnabled = false
            } else if (!Caller.getGoogleAuthString().isNullOrEmpty()) {
                mailInputField.isEnabled = false
            }

            floatingBottomButton.root.text = getTranslatedString(R.string.general_save)
            floatingBottomButton.root.applyColorOnButton(uiParams.themeColor)
        }
    }

    protected open fun initViewModel() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again for a new view.
        viewModel.updatedCustomerLanguage.observe(
            viewLifecycleOwner,
            Observer {
                hideProgressDialog()
                when (it) {
                    is HttpResult.Success -> {
                        // requireContext throws if the fragment is detached when the result
                        // arrives.
                        val context = requireContext()
                        // Copies the language that onActivityResult set on the customer field into
                        // the repository's current customer.
                        repository.accountRepository.getCurrentCustomer()?.language =
                            customer.getLanguage(context)
                        hideProgressDialog()
                        val newLanguage = customer.getLanguage(context)
                        ApplicationParkeon.setLanguage(
                            context, newLanguage
                        )
                        // Finishing and starting the same intent restarts the activity, so its
                        // views are drawn again in the new language.
                        activity?.let {
                            it.finish()
                            startActivity(it.intent)
                        }
                    }
                    is HttpResult.Error -> {
                        // The progress dialog is already hidden above before the error is passed
                        // on.
                        onUnSuccessResponse(it.parkeonApiError)
                    }
                }
            }
        )
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AccountInfoBinding.inflate(inflater, container, false)

    /**
     * Only request code 28 with RESULT_OK is handled; a missing extra makes the non-null cast
     * throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 28 &&
            resultCode == Activity.RESULT_OK
        ) {
            val countryHolder =
                data?.getSerializableExtra("com.parkeon-mpp.androidapp.language_label_bundle_key") as CountryHolder
            accountBinding.recyclerView.adapter?.notifyDataSetChanged()
            // The language is applied only when the host is an AbstractActivity. The customer
            // field is updated before the request so the success observer can read the new
            // language. The progress dialog shown here is hidden by that observer.
            if (activity is AbstractActivity) {
                customer.language = countryHolder.locale?.language
                displayProgressDialog()
                viewModel.updateFacebookCustomer(customer, applyLanguageChange = true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, before any of this fragment's view callbacks.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentCustomer = repository.accountRepository.getCurrentCustomer()
        // The !! throws when no customer is signed in, so this screen needs a current customer.
        customer = currentCustomer!!

        // The observer is registered after the UI is built. The branding setter then receives the
        // fragment with its views already set up.
        initUI(currentCustomer)
        initViewModel()
        AccountInformationViewFragmentSetter().setParams(this, uiParams)

        (activity as? NoTitleActivity)?.setDefaultToolbar(
            toolbar = accountBinding.toolbar.root
        )
    }

    /**
     * The system restores saved field state during super. Calling initUI afterwards resets the
     * fields and the list from the repository's current customer. Nothing happens when there is no
     * current customer.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        repository.accountRepository.getCurrentCustomer()?.apply {
            initUI(this)
        }
    }

    /**
     * Null when the telephone is null or cannot be parsed; otherwise it is the region code for the
     * number's country code.
     */
    protected val phoneCode: String?
        get() =
            parsePhoneNumber(customerTelephone)?.let { getRegionCodeForCountryCode(it.countryCode) }

    private val customerTelephone: String?
        get() =
            customer.person.telephone

    /**
     * The field gets text and a region only when the telephone parses. The region is chosen in
     * order: the phone code saved for the stored username, then the region of the parsed number's
     * country code, then the saved favourite country. With none of these, the region is left
     * unchanged.
     */
    protected open fun initPhoneInputField(customer: CustomerModel) {
        accountBinding.phoneNumberInputField.let {
            customerTelephone?.let { telephone -> parsePhoneNumber(telephone) }?.let { phoneNumber ->
                it.editText?.setText(phoneNumber.nationalNumber.toString())
                // Load the saved phone region code
                val sharedPreferences =
                    activity?.getSharedPreferences(
                        "com.parkeon-mpp.androidapp.preferences", Context.MODE_PRIVATE
                    )

                val username = sharedPreferences?.getString("com.parkeon-mpp.androidapp.preferences_username", "")

                // The key is the phone_code prefix followed by the stored username, so each
                // username keeps its own saved code.
                val phoneCode = sharedPreferences?.getString("com.parkeon-mpp.androidapp.phone_code$username", null)
                    ?: parsePhoneNumber(customerTelephone)?.let { number ->
                        getRegionCodeForCountryCode(number.countryCode)
                    }

                val phoneLabel =
                    phoneCode
                        ?: sharedPreferences?.getString("com.parkeon-mpp.androidapp.favourite_country", null)
                if (phoneLabel != null) {
                    it.setRegionCode(phoneLabel)
                }
            }

            // Set even when the telephone is missing or does not parse. The picker is opened with
            // the phone-prefix flag under request code 14.
            accountBinding.phoneNumberInputField.setStartIconOnClickListener {
                val intent =
                    Intent(activity, PrivateLocalizationPickerActivity::class.java).apply {
                        putExtra(
                            "group.flowbird.mpp.country_picker_phone_prefixes_key",
                            true
                        )
                    }
                startActivityForResult(intent, 14)
            }
        }
    }
}
