package group.flowbird.mpp.fragments.thank_you

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.databinding.FragmentThankYouBinding
import group.flowbird.mpp.fragments.AbstractFragment
import group.flowbird.mpp.fragments.PaymentTypeListFragment

/**
 * The thank-you screen once an account or a payment method is set up. Adding a payment method is
 * offered while the customer has no payment reference; skipping goes to the parking screen.
 */
abstract class BaseThankYouFragment : AbstractFragment() {

    /** The e-mail address the confirmation was sent to, shown under the title; null shows none. */
    abstract fun getConfirmationEmailLabel(): String?

    /** How many payment references the customer has. */
    abstract fun getPspCount(): Int

    fun getBinding(): FragmentThankYouBinding = binding as FragmentThankYouBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentThankYouBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            getConfirmationEmailLabel()?.let {
                tvConfirmationEmail.text = it
                tvConfirmationEmail.isVisible = true
            }
            addCardButton.isVisible = getPspCount() == 0
            addCardButton.setOnClickListener {
                screenManager?.goToFragment(PaymentTypeListFragment::class.java.canonicalName)
            }
            skipButton.setOnClickListener { openParkingActivity() }
        }
    }

    /** Back to the main screen, above which nothing stays open. */
    fun openParkingActivity() {
        val host = activity ?: return
        host.startActivity(
            Intent(host, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        host.finish()
    }
}
