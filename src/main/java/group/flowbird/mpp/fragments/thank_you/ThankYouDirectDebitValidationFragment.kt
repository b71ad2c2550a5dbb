/*
 * Reuses the shared thank-you screen for a completed direct-debit validation. The add-card button
 * is the only action left visible; it is relabelled to manage the payment method and opens the
 * parking activity. No confirmation email label is given, and the provider count is fixed at zero.
 */
package group.flowbird.mpp.fragments.thank_you

import android.os.Bundle
import android.view.View

import group.flowbird.mpp.R

class ThankYouDirectDebitValidationFragment : BaseThankYouFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            addCardButton.visibility = View.VISIBLE
            tvPayYourParking.visibility = View.GONE
            skipButton.visibility = View.GONE
            thankYouTitle.text = getTranslatedString(R.string.thank_you_fast_track_card_added)
            tvYouHaveAccess.text = getTranslatedString(R.string.thank_you_your_account_set_which_allow_you_purchase_parking)
            addCardButton.text = getTranslatedString(R.string.thank_you_manage_payment_method)
            // This replaces any click handler set earlier, so the button always leads to the
            // parking activity.
            addCardButton.setOnClickListener { openParkingActivity() }
        }
    }

    override fun getConfirmationEmailLabel(): String? = null

    override fun getPspCount(): Int = 0
}
