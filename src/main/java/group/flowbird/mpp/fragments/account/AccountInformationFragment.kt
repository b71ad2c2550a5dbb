/*
 * Shows the signed-in customer's account screen. It has rows for email and phone with verification
 * icons, P-card number, password, social networks, personal data, language, account deletion and
 * log-out, and most of them are shown, hidden or made clickable from uiParams flags and the
 * customer's category. onViewCreated sets up the toolbar, applies the dynamic UI setter, runs
 * initViews and registers the fragment as a back-stack listener, so bindCustomerInfo re-runs
 * whenever this fragment is on top again; onDestroy removes the listener. Deleting an account
 * takes two coroutine steps: checkAccountDeletion shows a popup, and only the plain delete message
 * leads to deleteAccount, which calls the API and logs out. A language change goes through a
 * country-selection activity result that updates the locale and the cached customer, then restarts
 * the host activity.
 */
package group.flowbird.mpp.fragments.account

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.CountrySelectionActivity
import group.flowbird.mpp.activities.LoginActivity
import group.flowbird.mpp.databinding.AccountInformationFragmentBinding
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyAutoPasswordFragment
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyUserPasswordFragment
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.MigrationUtils
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.utils.parsePhoneNumber
import group.flowbird.mpp.views.InformationItemView
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.PersonalInformationFragmentSetter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Listens to the activity's fragment back stack so the contact rows can be refreshed after
 * returning from an edit screen; registration and removal happen in onViewCreated and onDestroy.
 */
class AccountInformationFragment : BaseAccountInformationFragment(), FragmentManager.OnBackStackChangedListener {
    override val trackScreenNameResId: Int
        get() = R.string.tracking_account_information_fragment
    override val headerStringResId: Int
        get() = R.string.header_your_personal_information

    /**
     * Returns without doing anything when the host is not an AuthenticatedActivity or no customer
     * is cached. Otherwise it runs deleteAccountCall in lifecycleScope, so the request is
     * cancelled with the fragment's lifecycle. The launched job is passed to ProgressBarJobUtils
     * for the progress bar.
     */
    private fun deleteAccount() {
        val activity = activity as? AuthenticatedActivity ?: return
        val currentCustomer = flowbirdRepository.accountRepository.getCurrentCustomer() ?: return
        val job = lifecycleScope.launch {
            when (val result = BaseRepository.safeApiCall { deleteAccountCall(currentCustomer) }) {
                is HttpResult.Success -> {
                    // The disconnection event is tracked before logOut, while the activity is
                    // still in its signed-in state.
                    activity.trackEvent(
                        getString(R.string.tracking_category_account_information_fragment),
                        getString(R.string.tracking_event_account_information_fragment_disconnection),
                        null,
                        null
                    )
                    activity.logOut()
                }
                is HttpResult.Error -> {
                    // On failure the API error goes to onUnSuccessResponse and the user stays
                    // signed in.
                    onUnSuccessResponse(result.parkeonApiError)
                }
            }
        }
        with(ProgressBarJobUtils) { job.manageProgressbarVisibility() }
    }


    /**
     * Checks run in a fixed order and each stops the coroutine: a blocked invoice first, then an
     * inactive account, then the server's list of deletion blockers. Only when all three pass is
     * the confirmation popup that can lead to deleteAccount shown.
     */
    private fun checkAccountDeletion() {
        val customer = flowbirdRepository.accountRepository.getCurrentCustomer()
        // Evaluated before the coroutine starts. A null customer counts as not business.
        val isBusiness = customer?.customerCategory == CustomerCategory.BUSINESS
        val job = lifecycleScope.launch {
            if (isBlockedInvoice) {
                // The callback is empty, so nothing follows the blocked-invoice dialog.
                displayBlockedInvoiceDialog { }
                return@launch
            }
            if (!isActiveStatusOfUser) {
                activity?.let {
                    Popup(it, uiParams, R.string.popup_title_information).apply {
                        setMessage(R.string.user_account_is_not_active_message)
                        // Both buttons only close the popup; an inactive account can never reach
                        // deletion from here.
                        setPositiveButton(R.string.got_it) { dialog, which -> onDialogDismissClick(dialog, which) }
                        setNegativeButton(R.string.action_cancel)
                    }.show()
                }
                return@launch
            }
            // En cas d'erreur, aucun popup n'est affiché
            val message = when (val result = BaseRepository.safeApiCall { fetchDeletionBlockers() }) {
                is HttpResult.Error -> {
                    // The error is reported and no popup is shown.
                    onUnSuccessResponse(result.parkeonApiError)
                    return@launch
                }

                is HttpResult.Success -> {
                    val data = result.data
                    when {
                        // Any non-empty blocker list means deletion is refused, and the message
                        // depends only on the category. For example, a BUSINESS customer with two
                        // blockers gets the business message. A null or empty list gets the delete
                        // confirmation.
                        data != null && data.isNotEmpty() -> {
                            if (isBusiness) R.string.popup_message_cannot_delete_business_user_vehicle
                            else R.string.popup_message_cannot_delete_user_vehicle
                        }
                        else -> R.string.popup_message_delete_user
                    }
                }
            }
            activity?.let {
                Popup(it, uiParams, R.string.popup_title_information).apply {
                    setMessage(message)
                    // The same Yes button is used for all three messages, but only the
                    // delete-confirmation message triggers deleteAccount; for the blocker messages
                    // it just closes.
                    setPositiveButton(R.string.yes) { _, _ ->
                        if (message == R.string.popup_message_delete_user) deleteAccount()
                    }
                    setNegativeButton(R.string.action_cancel)
                }.show()
            }
        }
        with(ProgressBarJobUtils) { job.manageProgressbarVisibility() }
    }


    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val countrySelectionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleLanguageResult(result)
            }


    private fun handleLanguageResult(result: ActivityResult) {
        // Cancelled or failed selections leave the language unchanged.
        if (result.resultCode != Activity.RESULT_OK) return

        // From API 33 the typed getSerializableExtra overload is used; earlier versions read the
        // extra untyped and cast it, giving null if it is not a CountryHolder.
        val countryHolder: CountryHolder? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            result.data
                ?.getSerializableExtra("com.parkeon-mpp.androidapp.language_label_bundle_key") as? CountryHolder
        } else {
            result.data?.getSerializableExtra(
                "com.parkeon-mpp.androidapp.language_label_bundle_key",
                CountryHolder::class.java
            )
        }

        // Shows the raw language code here, while initViews shows the language's display name; the
        // restart below rebuilds the screen anyway. A null holder passes null on to every step.
        requireAccountBinding().languageSelectionDataLayout.text = countryHolder?.locale?.language
        ApplicationParkeon.setLanguage(activity, countryHolder?.locale?.language)

        val customer = flowbirdRepository.accountRepository.getCurrentCustomer()
        // Only the cached customer object changes; nothing is sent to the server here.
        customer?.language = countryHolder?.locale?.language

        (activity as? AbstractActivity)?.apply {
            finish()
            this@AccountInformationFragment.startActivity(intent)
        }
    }

    private fun launchCountrySelection() {
        // Returns when the fragment is detached, because the intent needs a context.
        val ctx = context ?: return
        val intent = CountrySelectionActivity.getIntent(ctx, true)
        countrySelectionLauncher.launch(intent)
    }

    /**
     * Fills the email and phone rows and sets their verification icons. It is called from
     * initViews and again from onBackStackChanged. It does nothing when the activity is gone or
     * the customer is null.
     */
    private fun bindCustomerInfo(customer: CustomerModel?) {
        val ctx = activity ?: return

        customer?.let {
            requireAccountBinding().apply {
                itemInfoEmail.text = it.email
                // Formats as "+<country code> <national number>", for example country code 33 and
                // national number 612345678 give "+33 612345678". If parsing returns null, the row
                // keeps its previous text.
                parsePhoneNumber(it.person.telephone)?.let { phoneNumber ->
                    itemInfoPhone.text = "+" + phoneNumber.getCountryCode() + " " + phoneNumber.getNationalNumber()
                }
            }

            // Vérification des icônes d'alerte (Device Alerts)
            val trigger = MigrationUtils.getPhoneVerificationTrigger(it)
            val customerCategory = it.customerCategory

            // Icons are only changed when the trigger is "afterRegistration" and the customer is
            // neither EMPLOYEE nor MEMBER; otherwise both rows keep the icons they already have.
            val shouldCheckPhoneVerification =
                trigger == "afterRegistration" &&
                        customerCategory != CustomerCategory.EMPLOYEE &&
                        customerCategory != CustomerCategory.MEMBER

            if (shouldCheckPhoneVerification) {
                val prefs = ctx.getParkeonSharedPreference()
                // The login type stored in shared preferences decides the email icon: it is
                // applied only when email verification is active and the user signed in by email
                // or by phone. The phone icon has no such condition.
                val currentLoginType = prefs.getString("login_type", null)
                val isLoggedInViaEmail = currentLoginType == LoginActivity.LogInType.EMAIL.type
                val isLoggedInViaPhone = currentLoginType == LoginActivity.LogInType.PHONE.type

                // Alerte Email
                if (MigrationUtils.isEmailVerificationActive(it) && (isLoggedInViaEmail || isLoggedInViaPhone)) {
                    applyVerificationIcon(
                        requireAccountBinding().itemInfoEmail,
                        it.person.emailStatus,
                        R.drawable.ic_mail
                    )
                }

                // Alerte Téléphone
                applyVerificationIcon(
                    requireAccountBinding().itemInfoPhone,
                    it.person.telephoneStatus,
                    R.drawable.ic_phone
                )
            }
        }
    }

    /**
     * Only the exact status "verified" gets the row's normal icon in the primary colour. Any other
     * value, including null, gets the alert icon in the error colour.
     */
    private fun applyVerificationIcon(infoView: InformationItemView?, status: String?, iconRes: Int) {
        if (status == "verified") {
            infoView?.setLeftImageResource(iconRes)
            infoView?.applyColorForLeftImage(uiParams.primaryIcon100)
        } else {
            infoView?.setLeftImageResource(R.drawable.ic_device_alerts)
            infoView?.applyColorForLeftImage(uiParams.error100)
        }
    }

    private fun requireAccountBinding(): AccountInformationFragmentBinding {
        // Throws if the base binding is not an AccountInformationFragmentBinding, for example when
        // it is null, so it must only be called while the view exists.
        return binding as AccountInformationFragmentBinding
    }

    // To update informations after returning from the My Personal Information fragment.
    override fun onBackStackChanged() {
        val activity = this.activity
        val lastFragment = activity?.supportFragmentManager?.fragments?.last()

        if (lastFragment === this) {
            // Rebinding is skipped while the activity is finishing or the fragment is no longer
            // added.
            if ((activity == null || !activity.isFinishing) && isAdded) {
                // On recharge les données
                bindCustomerInfo(flowbirdRepository.accountRepository.getCurrentCustomer())
            }
        }
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears every item inflated so far, so this screen shows no options menu items.
        menu.clear()
    }

    /**
     * The password row's divider follows the social-network row, so it only separates rows when a
     * row follows the password entry.
     */
    private fun setSocialNetworkVisibility(visibility: Int) {
        requireAccountBinding().itemInfoSocialNetwork.visibility = visibility
        requireAccountBinding().itemInfoPassword.setDividerVisibility(visibility)
    }



    // region INIT VIEWS
    private fun initViews() {
        // The order of steps matters. Later steps can override earlier ones: language re-enables
        // the password divider hidden by the social step, and the last line sets email visibility
        // after the email listener has already been decided.
        val binding = requireAccountBinding()
        val customer = flowbirdRepository.accountRepository.getCurrentCustomer()

        // --- Header ---
        customer?.let {
            // The header is only set when a customer is cached; otherwise the layout's own texts
            // stay.
            binding.itemInfoPersonal.text = getTranslatedString(R.string.my_personal_data)
            if (it.category == CustomerCategory.BUSINESS) {
                binding.tvUserDetail.text = getTranslatedString(R.string.title_business_user)
            } else {
                binding.tvUserDetail.text = getTranslatedString(R.string.my_account)
            }
        }

        // Contact texts and icons are bound before the click rules below are applied.
        bindCustomerInfo(customer)

        // --- 1. Setup Email ---
        val currentCustomerCategory = customer?.category
        val canEditEmail = customer?.person?.canEditEmail

        // EMPLOYEE customers skip the email, P-card and phone setup, so those rows get no click
        // listener here.
        if (currentCustomerCategory != CustomerCategory.EMPLOYEE) {
            // Logique métier : Email modifiable sauf exceptions
            val isEmailEditable = !(currentCustomerCategory == CustomerCategory.MEMBER && canEditEmail != null && !canEditEmail)
            if (isEmailEditable) {
                binding.itemInfoEmail.setOnClickListener(::onEmailClick)
            }

            // --- 2. Setup P-Card ---
            flowbirdRepository.accountRepository.getCurrentCustomer()?.let {
                // For P-card logins the row shows the login and is made non-interactive, with its
                // right arrow hidden.
                if (it.isUserLoggedViaPCardNumber) {
                    binding.itemInfoPCardNumber.visibility = View.VISIBLE
                    binding.itemInfoPCardNumber.icRight.visibility = View.GONE
                    binding.itemInfoPCardNumber.text =flowbirdRepository.accountRepository.getCurrentCustomer()!!.login
                    binding.itemInfoPCardNumber.isClickable = false
                    binding.itemInfoPCardNumber.isFocusable = false
                }
            }

            // --- 3. Setup Phone Number ---
            if (uiParams.isPhoneNumberVisibilityEnabled) {
                // When phone updates are disabled, the row stays visible but is disabled and loses
                // its arrow. The editability rule is the same as for email, using
                // canEditTelephone.
                if (uiParams.isAccountPhoneNumberUpdate) {
                    val canEditTel = customer?.person?.canEditTelephone
                    val isPhoneEditable = !(currentCustomerCategory == CustomerCategory.MEMBER && canEditTel != null && !canEditTel)
                    if (isPhoneEditable) {
                        binding.itemInfoPhone.setOnClickListener(::onPhoneNumberClick)
                    }
                } else {
                    binding.itemInfoPhone.isEnabled = false
                    binding.itemInfoPhone.icRight.visibility = View.GONE
                }
            } else {
                binding.itemInfoPhone.visibility = View.GONE
            }
        }

        // --- 4. Setup Password ---
        binding.itemInfoPassword.text = getTranslatedString(R.string.password)
        binding.itemInfoPassword.setOnClickListener(::onPasswordClick)

        // --- 5. Setup Social Networks ---
        val passwordStatus = customer?.person?.passwordStatus
        // Social networks need the feature flag, a known password status other than "auto", and a
        // category other than EMPLOYEE or MEMBER. A null status hides the row.
        val shouldShowSocial = uiParams.isSocialNetworksEnabled &&
                passwordStatus != null &&
                passwordStatus != "auto" &&
                currentCustomerCategory != CustomerCategory.EMPLOYEE &&
                currentCustomerCategory != CustomerCategory.MEMBER

        if (shouldShowSocial) {
            setSocialNetworkVisibility(View.VISIBLE)
            binding.itemInfoSocialNetwork.setOnClickListener(::onSocialNetworksClick)
        } else {
            setSocialNetworkVisibility(View.GONE)
        }

        // --- 6. Setup User Details (Personal Data) ---
        if (uiParams.isPersonalInfoVisibilityEnabled) {
            // The customer is captured now, so a later change to the cached customer does not
            // reach this listener.
            binding.itemInfoPersonal.setOnClickListener { view -> onPersonalDataClick(customer, view) }
            binding.userDetailLayout.visibility = View.VISIBLE
        } else {
            binding.userDetailLayout.visibility = View.GONE
        }

        // --- 7. Setup Language ---
        if (uiParams.isLanguageSelectionFeatureEnabled) {
            // Forces the password divider back on because the language row follows, even when step
            // 5 hid it.
            binding.itemInfoPassword.setDividerVisibility(View.VISIBLE)
            binding.languageSelectionDataLayout.visibility = View.VISIBLE

            val languageCode = customer?.person?.language ?: uiParams.defaultLanguage
            // The language is named in its own language, for example "fr" gives "français".
            // Without both a customer language and a default language, the text is null.
            val displayLang = languageCode?.let { Locale(it).getDisplayLanguage(Locale(it)) }

            binding.languageSelectionDataLayout.text = displayLang
            binding.languageSelectionDataLayout.setOnClickListener(::onLanguageClick)
        } else {
            binding.languageSelectionDataLayout.visibility = View.GONE
        }

        // --- 8. Setup Delete Account ---
        val isDeleteVisible = uiParams.isDeleteAccountEnabled &&
                currentCustomerCategory != CustomerCategory.EMPLOYEE &&
                currentCustomerCategory != CustomerCategory.MEMBER

        if (isDeleteVisible) {
            binding.deleteAccount.visibility = View.VISIBLE
            binding.deleteAccount.text = getTranslatedString(R.string.delete_account)
            binding.deleteAccount.setOnClickListener(::onDeleteAccountClick)
        } else {
            binding.deleteAccount.visibility = View.GONE
        }

        // --- 9. Setup Logout & Final Configs ---
        binding.logOut.text = getTranslatedString(R.string.log_out)
        binding.logOut.setOnClickListener { logOut() }

        // Applied last, so a hidden email row still keeps any listener set in step 1.
        binding.itemInfoEmail.visibility = if (uiParams.isEmailVisibilityEnabled) View.VISIBLE else View.GONE
    }
    // endregion

    // region CLICK HANDLERS

    private fun onDialogDismissClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onPersonalDataClick(customer: CustomerModel?, v: View) {
        customer?.let {
            // Navigation happens only if a customer was cached when initViews ran.
            val fragmentClassName = MyPersonalDataFragment::class.java.canonicalName
            fragmentClassName?.let { screenManager?.goToFragment(it, null, false) }
        }
    }

    private fun onLanguageClick(v: View) {
        launchCountrySelection()
    }

    private fun onEmailClick(view: View) {
        // The tracking bundle names the edited scope under the screen's tracking variable. The
        // password and deletion handlers follow the same pattern.
        val action = getString(R.string.tracking_action_account_information_fragment)
        val scopeEvent = Bundle().apply {
            putString(getString(R.string.tracking_variable_account_information_fragment), getString(R.string.scope_profile_edit_email))
        }
        trackEvent(action, scopeEvent)
        // The email is changed on the account information form.
        screenManager?.goToFragment(AccountInformationEditFragment::class.java.canonicalName, null, false)
    }

    private fun onPhoneNumberClick(view: View) {
        // Tracking
        val action = getString(R.string.tracking_action_account_information_fragment)
        val scopeEvent = Bundle().apply {
            putString(getString(R.string.tracking_variable_account_information_fragment), getString(R.string.scope_profile_edit_phone_number))
        }
        trackEvent(action, scopeEvent)

        screenManager?.goToFragment(ModifyPhoneNumberFragment::class.java.canonicalName, null, false)
    }


    private fun onPasswordClick(view: View) {
        // Tracking
        val action = getString(R.string.tracking_action_account_information_fragment)
        val scopeEvent = Bundle().apply {
            putString(getString(R.string.tracking_variable_account_information_fragment), getString(R.string.scope_profile_edit_password))
        }
        trackEvent(action, scopeEvent)

        // On récupère le statut via le customer
        val customer = flowbirdRepository.accountRepository.getCurrentCustomer()
        val passwordStatus = customer?.person?.passwordStatus

        // Customers whose password status is "auto" get the auto-password screen; every other
        // status, including null, gets the user-password screen.
        val className = if (passwordStatus == "auto") {
            ModifyAutoPasswordFragment::class.java.canonicalName
        } else {
            ModifyUserPasswordFragment::class.java.canonicalName
        }

        className?.let { screenManager?.goToFragment(it, null, false) }
    }

    private fun onSocialNetworksClick(view: View) {
        screenManager?.goToFragment(SocialNetworks::class.java.canonicalName)
    }

    private fun onDeleteAccountClick(view: View) {
        // Tracking
        val action = getString(R.string.tracking_action_account_information_fragment)
        val scopeEvent = Bundle().apply {
            putString(getString(R.string.tracking_variable_account_information_fragment), getString(R.string.scope_profile_delete_account))
        }
        trackEvent(action, scopeEvent)

        // The logic : check constraints before deleting
        checkAccountDeletion()
    }


    private fun logOut() {
        val currentActivity = activity
        // Outside an AuthenticatedActivity nothing is tracked and the user is not logged out.
        if (currentActivity is AuthenticatedActivity) {
            analyticsInterface?.trackEvent(
                getString(R.string.tracking_category_account_information_fragment),
                getString(R.string.tracking_event_account_information_fragment_disconnection)
            )
            currentActivity.logOut()
        }
    }

    // endregion



    override fun onDestroy() {
        // Removes the listener added in onViewCreated, so the activity's fragment manager stops
        // calling into the destroyed fragment.
        super.onDestroy()
        // Kotlin handle potential nulls with ?.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(this)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        return AccountInformationFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order: toolbar, options menu, the dynamic setter, then initViews. Where the setter and
        // initViews touch the same views, initViews wins because it runs later.
        super.onViewCreated(view, savedInstanceState)

        // Safe casting
        (activity as? AuthenticatedActivity)?.let { activity ->
            activity.setDefaultToolbar(requireAccountBinding().toolbar.root)
        }

        setHasOptionsMenu(true)
        // Trigger UI dynamic configuration
        PersonalInformationFragmentSetter().setParams(binding, uiParams)

        initViews()

        val fragmentManager = activity?.supportFragmentManager
        // Registered after initViews, so the first refresh only happens on a later back-stack
        // change.
        fragmentManager?.addOnBackStackChangedListener(this)
    }


}
