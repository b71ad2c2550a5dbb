/*
 * Handles the code step of a password reset. When the base class asks for the code screen, a
 * non-empty identifier is normalised as a phone number and passed, with code 101, to
 * VerificationCodeFragment, without the flag the other activities pass as true.
 */
package group.flowbird.mpp.activities

import android.os.Bundle
import group.flowbird.mpp.fragments.VerificationCodeFragment
import group.flowbird.mpp.utils.normalizePhoneNumber

/**
 * Activity used to reset user password.
 */
class ForgotPasswordActivity(
    private val trackScreenNameResId: Int? = null
) : BaseForgotPasswordActivity() {

    private fun goToVerificationCode(identifier: String) {
        val bundle = Bundle()
        bundle.putString("identifier", normalizePhoneNumber(this, identifier))
        bundle.putInt("code", 101)

        goToFragment(VerificationCodeFragment::class.java.canonicalName, bundle, false)
    }

    override fun showVerifyCodeScreen(identifier:String?) {
        identifier?.let {
            // An empty string returns without navigating; a null identifier skips the block
            // entirely.
            if (it.isEmpty()) return

            goToVerificationCode(it)
        }
    }

    override fun getTrackScreenNameResId(): Int? {
        return trackScreenNameResId
    }
}
