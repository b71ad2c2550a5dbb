package group.flowbird.mpp.activities

import android.os.Bundle
import group.flowbird.mpp.databinding.ActivityContainerBinding
import group.flowbird.mpp.fragments.NewEmailVerificationFragment

/**
 * Resets a forgotten password: a phone number given by the login screen gets a code by SMS, any
 * other login asks for the email to send the reset link to.
 */
abstract class BaseForgotPasswordActivity : ScreenTrackAbstractActivity() {

    private lateinit var binding: ActivityContainerBinding

    /** Shows the screen where the code sent to identifier is typed with the new password. */
    abstract fun showVerifyCodeScreen(identifier: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState != null) return
        val login = intent.getStringExtra("login_field")?.trim()
        if (login != null && PHONE_REGEX.matches(login)) showVerifyCodeScreen(login)
        else goToFragment(NewEmailVerificationFragment::class.java.canonicalName, intent.extras, true)
    }

    /** The first screen closes the activity rather than leaving it empty. */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) finish()
        else supportFragmentManager.popBackStack()
    }

    companion object {
        private val PHONE_REGEX = Regex("^\\+?[0-9]{8,14}$")
    }
}
