package group.flowbird.mpp.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.ActivityContainerBinding
import group.flowbird.mpp.dialogs.RegistrationTypeDialog
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.fragments.EmailLoginFragment
import group.flowbird.mpp.fragments.registration.PrivateSecondStepRegistrationFragment
import group.flowbird.mpp.views.Popup

/**
 * Host of the login screens: sign-in by email or phone number first, sign-up on demand. A signed-in
 * user goes on to the main screen, through the account set-up when the account is new.
 */
class LoginActivity : ScreenTrackAbstractActivity() {

    /** How the user signed in; kept under the preference "login_type". */
    enum class LogInType(val type: String) {
        EMAIL("email"),
        PHONE("phone")
    }

    lateinit var fingerprintAuthentic: FingerprintAuthentic

    private lateinit var binding: ActivityContainerBinding

    /** When the sign-in being made started, -1 when none is. */
    private var loginStartMillis = -1L

    private val accountSetupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onLoginActivityResult(this, result) }

    /** Each login screen reports itself. */
    override fun getTrackScreenNameResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val credentialsKeeper = CredentialsKeeper(application)
        fingerprintAuthentic = FingerprintAuthentic(this) { login -> credentialsKeeper.getFingerprintPassword(login) }
        if (savedInstanceState == null) {
            goToFragment(EmailLoginFragment::class.java.canonicalName, intent.extras, true)
        }
    }

    /** The first screen closes the activity rather than leaving it empty. */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) finish()
        else supportFragmentManager.popBackStack()
    }

    fun onRegisterButtonClicked() {
        trackEvent(getString(R.string.ga_category_login), getString(R.string.authent_authent_register_button_label), null, null)
        // Only the private account has a registration form in this version.
        RegistrationTypeDialog(this, uiParams).apply {
            setOnPrivateClickListener {
                goToFragment(PrivateSecondStepRegistrationFragment::class.java.canonicalName, null, true)
            }
        }.show()
    }

    /**
     * Called with true when a sign-in is sent and with false when the back end has answered: the
     * time between goes to analytics.
     */
    fun loginTracking(login: String, isStarting: Boolean) {
        if (isStarting) {
            loginStartMillis = System.currentTimeMillis()
            displayProgressDialog()
        } else if (loginStartMillis >= 0) {
            hideProgressDialog()
            trackUserTimings(getString(R.string.ga_category_login), System.currentTimeMillis() - loginStartMillis)
            loginStartMillis = -1L
        }
    }

    /**
     * The customer is signed in. A new account first goes through the account set-up, whose result
     * leads on to the main screen; an existing one goes there at once.
     */
    fun onLoginSucceeded(newAccount: Boolean) {
        if (newAccount) {
            val email = flowbirdRepository.accountRepository.currentCustomer?.person?.email.orEmpty()
            displayThankYouDialog(email)
        } else {
            openMainScreen()
        }
    }

    private fun displayThankYouDialog(email: String) {
        val listener = DialogInterface.OnClickListener { dialog, which -> onLoginDialogClick(this, email, dialog, which) }
        Popup(this, uiParams, R.string.registration_thank_you_title).apply {
            setMessage(getTranslatedString(R.string.registration_thank_you_message) + " " + email)
            setCancelable(false)
            setPositiveButton(R.string.dlg_ok_button, listener)
        }.show()
    }

    private fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        /**
         * The thank-you dialog of a new account: on to the account set-up, where the address text
         * is verified.
         */
        @JvmStatic
        fun onLoginDialogClick(activity: LoginActivity, text: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.accountSetupLauncher.launch(
                Intent(activity, AccountSetupActivity::class.java).putExtra(Constants.BundleKey.KEY_EMAIL, text)
            )
        }

        /** The account set-up has ended, done or skipped: the main screen follows. */
        @JvmStatic
        fun onLoginActivityResult(activity: LoginActivity, result: ActivityResult) {
            activity.openMainScreen()
        }
    }
}
