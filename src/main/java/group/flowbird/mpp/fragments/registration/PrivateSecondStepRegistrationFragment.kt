/*
 * Collects the sign-up form and hands it to the view model, whose answer the base screens observe.
 * On submit, the email is checked first, then the typed password pair, then the terms box. Only
 * when all three pass is the progress dialog shown and register called, with the device language
 * and the field's region code. The country is never typed: a tap opens the country list through
 * countryLauncher, and the picked country, or the favourite saved in preferences, is written into
 * the field by showCountry.
 */
package group.flowbird.mpp.fragments.registration

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.CountrySelectionActivity
import group.flowbird.mpp.databinding.FragmentPrivateRegistrationBinding
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.validation.inputLayout.MailInputLayoutValidator
import group.flowbird.mpp.validation.inputLayout.PasswordConfirmationInputLayoutValidator
import group.flowbird.mpp.views.viewFields.FlagInputLayout
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Sign-up of a private customer: an email, a password typed twice, the country of residence and
 * the terms accepted. The new account is then signed in.
 */
class PrivateSecondStepRegistrationFragment : BaseRegistrationFragment() {

    /**
     * The base screen passes this to onLoginSucceeded, so the sign-in that follows a sign-up is
     * reported as a new account.
     */
    override val isNewAccount: Boolean = true

    /**
     * The cast holds because initViewBinding below inflates this binding type.
     */
    private val registrationBinding: FragmentPrivateRegistrationBinding
        get() = binding as FragmentPrivateRegistrationBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrivateRegistrationBinding =
        FragmentPrivateRegistrationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registrationBinding.apply {
            emailEditText.hint = getTranslatedString(R.string.authentication_email)
            passwordEditText.hint = getTranslatedString(R.string.authent_authent_password_field_label)
            passwordConfirmationEditText.hint = getTranslatedString(R.string.registration_password_confirmation)
            conditionsCheckBox.text = getTranslatedString(R.string.mpp_inst_terms_and_conditions)
            registerButton.text = getTranslatedString(R.string.authent_authent_register_button_label)
            registerButton.setOnClickListener { submitForm() }
            countryInputField.hint = getTranslatedString(R.string.registration_country_of_residence)
            // Not focusable, so a tap opens no keyboard and goes to the click listener below.
            countryInputField.editText?.isFocusable = false
            countryInputField.editText?.setOnClickListener { onFlagInputClick(this@PrivateSecondStepRegistrationFragment, countryInputField, it) }
            // With no saved favourite country the field stays empty, and register then gets
            // whatever region code the field holds.
            view.context.getParkeonSharedPreference().getString(Constants.PreferencesKey.FAVOURITE_COUNTRY, null)?.let { showCountry(it) }
        }
    }

    /**
     * Registered as the fragment is constructed, because a result launcher must be registered
     * before the fragment is created.
     */
    private val countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val country = result.data?.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key") as? CountryHolder
        // A cancelled pick, or an extra that is missing or not a CountryHolder, leaves the field
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK && country != null) showCountry(country.isoLocale)
    }

    private fun showCountry(isoCode: String) {
        registrationBinding.countryInputField.setRegionCode(isoCode)
        // The name is in the device language, e.g. the code "FR" shows as "France" on an English
        // device.
        registrationBinding.countryInputField.editText?.setText(Locale("", isoCode).displayCountry)
    }

    private fun submitForm() {
        hideSoftKeyboard()
        // A detached fragment has no context, so the tap does nothing.
        val context = context ?: return
        val mailValidator = MailInputLayoutValidator(context, registrationBinding.emailEditText, lifecycleScope, false)
        val passwordValidator = PasswordConfirmationInputLayoutValidator(
            context, registrationBinding.passwordEditText, registrationBinding.passwordConfirmationEditText, false
        )
        lifecycleScope.launch {
            // The check stops at the first failure, so password errors appear only once the email
            // is valid.
            if (!mailValidator.validate() || !passwordValidator.validate()) return@launch
            if (!registrationBinding.conditionsCheckBox.isChecked) {
                displayMessage(R.string.registration_conditions_not_accepted)
                return@launch
            }
            // The email is trimmed and the password is not, so spaces typed in a password are
            // kept.
            val email = registrationBinding.emailEditText.editText?.text.toString().trim()
            val password = registrationBinding.passwordEditText.editText?.text.toString()
            // The dialog is shown only after every check has passed. The callback given to
            // register hides it once the back end answers, whether the answer is a success or an
            // error.
            displayProgressDialog()
            val country = registrationBinding.countryInputField.regionCode
            // This passes the language code of the default locale, e.g. "en", and a region code
            // that may be null.
            viewModel.register(email, password, Locale.getDefault().language, country) { hideProgressDialog() }
        }
    }

    /** The default credentials sign the account up. */
    override fun setBasicAuthString() {}

    companion object {
        /** The country field opens the country list. */
        @JvmStatic
        fun onFlagInputClick(fragment: PrivateSecondStepRegistrationFragment, field: FlagInputLayout, view: View) {
            // A detached fragment launches nothing.
            val context = fragment.context ?: return
            fragment.countryLauncher.launch(CountrySelectionActivity.getIntent(context))
        }
    }
}
