/*
 * Confirmation screen for an order cart. Finishing records an analytics event and posts
 * notification code 58. View setup puts the product-count icon on both rows, tints both with the
 * primary icon colour and retitles the paid amount as a total.
 */
package group.flowbird.mpp.fragments.confirmation

import android.os.Bundle
import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

class OrderCartConfirmationFragment(
    override val trackScreenNameResId: Int = R.string.analytics_screen_order_cart_confirmation,
) : BaseConfirmationFragment() {

    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null

    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        // The event name is the screen name string directly followed by the done suffix string,
        // with no extra parameters.
        trackEvent(
            getString(trackScreenNameResId) + getString(R.string.analytics_click_done_suffix),
            null
        )

        NotificationCenter.notify(58)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = activity as AbstractActivity? ?: return
        binding.numberOfProductsIcon.setImageResource(R.drawable.confirmation_number_of_products_icon)
        binding.paidAmountIcon.setImageResource(R.drawable.confirmation_number_of_products_icon)
        binding.numberOfProductsIcon.applyTintColorOnImageView(uiParams.primaryIcon100)
        binding.paidAmountIcon.applyTintColorOnImageView(uiParams.primaryIcon100)
        binding.paidAmountLabel.text = ctx.getTranslatedString(R.string.classic_parking_confirmation_total)
    }

}
