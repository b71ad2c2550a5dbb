/*
 * Runs the email or phone login screen: it styles and wires the inflated login layout, prefills
 * saved credentials, and checks the fields before handing the login to the view model.
 * onViewCreated sets up the views in a fixed order, and all button, keyboard, fingerprint and
 * static entry points end in submitForm. submitForm stores the login type and the
 * keep-me-logged-in flag in shared preferences, and onNotification later reads the same fields to
 * save the login and password through credentialsKeeper. The forgot-password activity reports back
 * through an activity-result launcher, which shows a popup for the address the reset was sent to.
 */
package group.flowbird.mpp.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.widget.doAfterTextChanged
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.ForgotPasswordActivity
import group.flowbird.mpp.activities.LoginActivity
import group.flowbird.mpp.activities.OnboardingActivity
import group.flowbird.mpp.activities.SubmitFormInterface
import group.flowbird.mpp.databinding.FragmentEmailLoginBinding
import group.flowbird.mpp.fragments.registration.BaseRegistrationFragment
import group.flowbird.mpp.listeners.SubmitKeyListener
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.utils.normalizePhoneNumber
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnCheckBox
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

/**
 * Implements SubmitFormInterface so that SubmitKeyListener can call submitForm when the keyboard
 * action fires on the password field.
 */
abstract class BaseEmailLoginFragment(
    override val trackScreenNameResId: Int = R.string.ga_screen_email_login_fragment
) : BaseRegistrationFragment(), SubmitFormInterface {

    /**
     * Casts the base class's binding on each access to the type that initViewBinding inflates.
     */
    private val loginBinding: FragmentEmailLoginBinding
        get() = binding as FragmentEmailLoginBinding
    private var shakeAnimation: Animation? = null
    /**
     * Accepts an optional leading plus followed by 8 to 14 digits only. For example,
     * "+33612345678" (11 digits) matches, but any email or any text with inner spaces does not.
     */
    private val phoneRegex by lazy {
        Regex("^\\+?[0-9]{8,14}$")
    }

    /**
     * Registered in a field initializer because the AndroidX result API needs registration before
     * the fragment is created. Only RESULT_OK leads on to tracking and the popup.
     */
    private val forgotPasswordLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        trackEvent(
            getString(R.string.ga_category_login),
            getString(R.string.ga_action_login_open_forgot_password_complete),
            null,
            null
        )
        // The extra may be absent, and showEmailSentPopup handles the null case with a generic
        // message.
        val email = result.data?.getStringExtra("group.flowbird.mpp#email")
        showEmailSentPopup(email)
    }

    private fun initUIColors() {
        loginBinding.apply {
            val primary100Color = uiParams.primary100
            val textActionColor = uiParams.textActionColor
            val black100Color = uiParams.black100

            forgotButton.applyTextColor(textActionColor)
            tutorialButton.applyTextColor(uiParams.tertiaryButton100)
            loginOkButton.applyColorOnButton(primary100Color)
            loginOkButton.applyTextColor(uiParams.primaryButton100)
            registerButton.applyTextColor(uiParams.tertiaryButton100)

            loginEditText.editText?.applyTextColor(black100Color)
            passwordEditText.editText?.applyTextColor(black100Color)
            // The checkbox is tinted only when remember-me is enabled, because onViewCreated shows
            // it only in that case.
            if (uiParams.isRememberMeEnabled) {
                rememberMeCheckBox.applyColorOnCheckBox(
                    uiParams.primary100,
                    uiParams.black50,
                    uiParams.black100
                )
            }

            welcomeBackLabel.applyTextColor(uiParams.black100)
            enterCredsLabel.applyTextColor(uiParams.black100)
        }
    }

    open fun initButtons(rootView: View) {
        loginBinding.apply {
            backButton.setOnClickListener {
                activity?.onBackPressed()
            }
            loginOkButton.setOnClickListener { submitForm() }
            registerButton.setOnClickListener {
                (activity as LoginActivity?)?.onRegisterButtonClicked()
            }
            forgotButton.setOnClickListener { launchForgotPassword() }
            tutorialButton.setOnClickListener { openOnboarding() }
        }
    }

    override fun onNotification(messageId: Int, item: Any?) {
        super.onNotification(messageId, item)
        // Saves the login text whenever the field exists, but saves the password only when it is
        // non-empty.
        if (messageId == 77) {
            val login = loginBinding.loginEditText.editText?.text?.toString()
            if (login != null) credentialsKeeper.saveLogin(login)
            val password = loginBinding.passwordEditText.editText?.text?.toString()
                .takeIf { it.isNotNullOrEmpty() }
            if (password != null) {
                val currentCustomer: CustomerModel? = flowbirdRepository.accountRepository.currentCustomer
                // Updates the in-memory customer even when the password is not persisted below.
                currentCustomer?.password = password
                // Defaults to true so that, when the remember-me option is disabled, the password
                // is always saved. Only an enabled, unchecked box prevents saving.
                var isKeepMeLoggedInEnabled = true
                if (uiParams.isRememberMeEnabled) {
                    isKeepMeLoggedInEnabled = loginBinding.rememberMeCheckBox.isChecked
                }

                if (isKeepMeLoggedInEnabled) {
                    credentialsKeeper.savePassword(password)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup when no activity is attached; the nullable cast accepts only null or a
        // LoginActivity.
        val activity = activity as LoginActivity? ?: return
        initUIColors()

        if (uiParams.isRememberMeEnabled) {
            with(loginBinding.rememberMeCheckBox) {
                visibility = View.VISIBLE
                loginBinding.rememberMeCheckBoxQuestionIcon.visibility = View.VISIBLE
                //Make forgotButton stick to the right
                loginBinding.forgotButton.gravity = Gravity.END
            }

            val deploymentCountry = TrademarkSingleton.getDeploymentCountry(
                ParkeonUtils.getFavouriteCountryCode(
                    flowbirdRepository.accountRepository,
                    uiParams
                )
            )
            // Replaces the VISIBLE set just above, so the help icon shows only when the deployment
            // country has data privacy active.
            loginBinding.rememberMeCheckBoxQuestionIcon.visibility =
                if (deploymentCountry?.dataPrivacyActive == true) View.VISIBLE else View.GONE

            loginBinding.rememberMeCheckBoxQuestionIcon.setOnClickListener {
                trackEvent(getString(R.string.ga_category_help), null)
                displayMessage(R.string.example_help)
            }

            // Restores the last choice that submitForm stored under this key, and defaults to
            // unchecked.
            loginBinding.rememberMeCheckBox.isChecked = activity.getParkeonSharedPreference().getBoolean(
                "group.flowbird.mpp.keep_me_logged_in", false
            )
            // With remember-me enabled, the saved password is prefilled only if the box was
            // restored as checked. Without the option, the saved password is always prefilled, as
            // in the else branch.
            if (loginBinding.rememberMeCheckBox.isChecked) {
                loginBinding.passwordEditText.editText?.setText(credentialsKeeper.password ?: "")
            }
        } else {
            //Make forgotButton stick to the left
            loginBinding.forgotButton.gravity = Gravity.START
            loginBinding.passwordEditText.editText?.setText(credentialsKeeper.password ?: "")
        }

        if (uiParams.isAuthViaPhoneNumber) {
            loginBinding.loginEditText.editText?.inputType = InputType.TYPE_CLASS_PHONE
        }

        // Show or hide the tutorial button
        loginBinding.tutorialButton.visibility =
            if (uiParams.isOnboardingEnabled) View.VISIBLE else View.GONE

        initializePasswordEditText()
        initButtons(view)
        loginBinding.loginEditText.hint = getTranslatedString(R.string.email_address_hint)
        shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake_error)
        // Runs before the text watcher below is attached, so prefilling does not trigger the error
        // reset.
        prefillLoginField()
        // reset error text on new text
        loginBinding.loginEditText.editText?.doAfterTextChanged {
            // Any edit to the login field clears its error, including the trimmed text that
            // submitForm writes back.
            loginBinding.loginEditText.error = null
        }
    }

    private fun initializePasswordEditText() {
        // Submit on keyboard action, set the hint and offer fingerprint login on focus
        loginBinding.passwordEditText.editText?.apply {
            setOnEditorActionListener(SubmitKeyListener(this@BaseEmailLoginFragment))
        }

        loginBinding.passwordEditText.hint = getTranslatedString(R.string.password_hint)
        // Each time the password field gains focus, fingerprint login is offered for whatever
        // login text is typed at that moment.
        loginBinding.passwordEditText.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val login = loginBinding.loginEditText.editText?.text?.toString()
                login?.let { offerFingerprintLogin(it) }
            }
        }
    }

    private fun prefillLoginField() {
        val login = credentialsKeeper.login
        if (login?.isNotEmpty() == true) {
            loginBinding.loginEditText.editText?.setText(login)
            // Places the cursor after the prefilled text.
            loginBinding.loginEditText.editText?.setSelection(login.length)
        }
    }

    private fun launchForgotPassword() {
        val activity = activity as LoginActivity? ?: return
        trackEvent(
            getString(R.string.ga_category_login),
            getString(R.string.ga_action_forgot_password),
            null, null
        )
        (activity.applicationContext as ApplicationParkeon).sendGAEvent(
            getString(R.string.ga_category_re_authentication),
            getString(R.string.ga_action_open_forgot_password),
            getString(R.string.ga_information_email_and_terms_and_conditions)
        )
        // Passes the current login text to the forgot-password screen under "login_field", so it
        // can start from what the user typed.
        val login = loginBinding.loginEditText.editText?.text?.toString()

        val intent = Intent(activity, ForgotPasswordActivity::class.java).apply {
            putExtra(
                "login_field",
                login
            )
        }
        forgotPasswordLauncher.launch(intent)
    }

    private fun openOnboarding() {
        val activity = activity as LoginActivity? ?: return
        val intent = Intent(activity, OnboardingActivity::class.java)
        startActivity(intent)
    }

    private fun offerFingerprintLogin(login: String) {
        val activity = activity as LoginActivity? ?: return
        // Fingerprint login needs both available biometry and a fingerprint password stored for
        // this exact login.
        val passwordFingerprint = credentialsKeeper.getFingerprintPassword(login)
        if (activity.fingerprintAuthentic.isFingerprintAvailable && passwordFingerprint != null) {
            activity.fingerprintAuthentic.getPasswordWithBiometry(
                login,
                { password ->
                    loginBinding.passwordEditText.editText?.setText(password)
                    // Submits through the normal path, so validateInputs still checks both fields.
                    submitForm()
                },
                {

                })
        }
    }

    private fun showEmailSentPopup(email: String?) {
        val context = activity as LoginActivity? ?: return
        // With an address, the message is the sent title, a space, the address, a newline, then
        // the full title. With a null or empty address, only the unknown-address title is used.
        val message = buildString {
            if (email.isNullOrEmpty()) {
                append(getTranslatedString(R.string.forgot_password_email_sent_unknown_address_title))
            } else {
                append(getTranslatedString(R.string.forgot_password_email_sent_title))
                append(" ").append(email).append("\n")
                append(getTranslatedString(R.string.forgot_password_email_sent_full_title))
            }
        }
        val popup = Popup(context, uiParams)
        popup.setMessage(message)
        popup.setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
        popup.show()
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEmailLoginBinding {
        return FragmentEmailLoginBinding.inflate(inflater, container, false)
    }

    private fun validateInputs(): Boolean {
        // Checks the login before the password, so only the first missing field is reported. If
        // both are blank, only the missing-email error shows.
        val (errorMessageId, editText) = when {
            loginBinding.loginEditText.editText?.text.toString().isBlank() -> {
                Pair(R.string.error_missing_email, loginBinding.loginEditText)
            }

            loginBinding.passwordEditText.editText?.text.toString().isBlank() -> {
                Pair(R.string.error_missing_password, loginBinding.passwordEditText)
            }

            else -> Pair(null, null)
        }

        return if (errorMessageId != null) {
            Popup(requireContext(), uiParams, R.style.PopupStyle_Red).apply {
                setMessage(getTranslatedString(errorMessageId))
                setPositiveButton(R.string.ok) { _, _ -> }
                // Dismissing the error moves focus to the offending field and clears its inline
                // error.
                setOnDismissListener { _ ->
                    // Request focus on the corresponding text field when the dialog is dismissed
                    editText?.editText?.requestFocus()
                    editText?.error = null
                }
            }.show()
            false
        } else {
            true
        }
    }

    override fun submitForm() {
        // Stops on the first blank field; validateInputs has already shown the error popup.
        if (!validateInputs()) return
        val activity = activity as LoginActivity? ?: return
        val prefs = activity.getParkeonSharedPreference()

        // Trims only at the ends, removing spaces and control characters up to ' '. Inner spaces
        // remain, so "0612 345678" is not treated as a phone number.
        val login = loginBinding.loginEditText.editText?.text.toString().trim { it <= ' ' }
        val isPhone = phoneRegex.matches(login)
        val normalizedLogin = if (isPhone) normalizePhoneNumber(activity, login) else login
        // The login type is written before the password check below, so it is stored even if that
        // check stops the submission.
        prefs.edit(commit = false) {
            putString(
                "login_type",
                if (isPhone) LoginActivity.LogInType.PHONE.type else LoginActivity.LogInType.EMAIL.type
            )
        }
        // Writes the trimmed login back into the field, so the user sees the value that is
        // submitted.
        loginBinding.loginEditText.editText?.setText(login)
        val password = loginBinding.passwordEditText.editText?.text.toString()
        // Is true whenever the remember-me option is disabled. Otherwise it follows the checkbox.
        val rememberLogin =
            loginBinding.rememberMeCheckBox.isChecked || !uiParams.isRememberMeEnabled
        if (!password.isNullOrBlank() && normalizedLogin.isNotBlank()) {
            // loginTracking is called with true before the request and with false inside the
            // callback passed to emailLogin.
            activity.loginTracking(normalizedLogin, true)
            // Stores the flag that onViewCreated reads to restore the checkbox next time.
            activity.getParkeonSharedPreference().edit {
                putBoolean(
                    "group.flowbird.mpp.keep_me_logged_in",
                    rememberLogin
                )
            }
            viewModel.emailLogin(normalizedLogin, password) {
                activity.loginTracking(normalizedLogin, false)
            }

        }
    }

    override fun setBasicAuthString() {}

    companion object {
        /** The button of a message that only informs: the dialog closes by itself. */
        @JvmStatic
        fun onEmptyDialogClick(dialog: DialogInterface, which: Int) {}

        /**
         * Gives static callers the same validated submit path as the login button.
         */
        @JvmStatic
        fun onLoginButtonClicked(fragment: BaseEmailLoginFragment, view: View) = fragment.submitForm()
    }
}
