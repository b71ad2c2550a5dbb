/*
 * Fills one payment means row. initView finds the container, replaces its content with a freshly
 * inflated item, then shows either a prompt (which can blink) or the card icon and label. The
 * companion finds a saved method again from its hash string.
 */
package group.flowbird.mpp.viewInitializers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.CardType
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * Shows the chosen payment method (card type icon and masked number) in the screen's payment
 * means container. Without a method the row says that none is chosen, and blinks when
 * isFlashOnUnavailable is set.
 */
class PaymentMeansViewInitializer(
    private val view: View?,
    private val uiParams: UiParams,
    private val isFlashOnUnavailable: Boolean
) {

    /**
     * This can be called again, since each call rebuilds the row from scratch.
     */
    fun initView(
        paymentMethod: PaymentMethodModel?,
        isECard: Boolean,
        loyaltyCode: String?,
        confirmPayementModeRequired: Boolean,
        isEPurse: Boolean,
        versoColor: Int,
        context: Context
    ) {
        // The first container found is used; if the view has neither, nothing is drawn.
        val container = (view?.findViewById<ViewGroup>(R.id.paymentMeansLinearLayout)
            ?: view?.findViewById(R.id.topUpMethodsLinearLayout)) ?: return
        // The container is cleared first so that repeated calls leave a single row.
        container.removeAllViews()
        val row = LayoutInflater.from(context).inflate(R.layout.payment_means_item, container, false)
        container.addView(row)
        val icon = row.findViewById<ImageView>(R.id.card_brand_icon)
        val number = row.findViewById<TextView>(R.id.card_number)
        if (paymentMethod == null) {
            icon.visibility = View.GONE
            number.text = context.getString(R.string.choose_payment_method)
            // The text fades between 20% and full opacity in 500 ms passes, reversing each time. A
            // repeatCount of 3 gives four passes (2 s in all), after which the text is drawn
            // normally again.
            if (isFlashOnUnavailable) number.startAnimation(AlphaAnimation(0.2f, 1f).apply {
                duration = 500
                repeatMode = Animation.REVERSE
                repeatCount = 3
            })
            return
        }
        val cardType = CardType.findByCardType(paymentMethod.data.cardType)
        // An unknown card type hides the icon, but the tint below is still applied.
        if (cardType != null) icon.setImageResource(cardType.smallIconResId) else icon.visibility = View.GONE
        icon.applyTintColorOnImageView(versoColor)
        // The label is the masked number, or the method type when there is none, followed by the
        // loyalty code when one is given. For example, "XXXX1234" with code "L1" gives "XXXX1234
        // L1".
        number.text = listOfNotNull(paymentMethod.data.maskedPANNumber ?: paymentMethod.type, loyaltyCode)
            .joinToString(" ")
        number.setTextColor(uiParams.black100)
    }

    /**
     * This compares hashCode values as decimal strings; a null or unmatched hash gives null.
     */
    companion object {
        /** The saved payment method whose hash code was handed on as a string, if any. */
        fun getPaymentMethod(pmTokenHashCode: String?, paymentMethods: List<PaymentMethodModel>?): PaymentMethodModel? =
            paymentMethods?.firstOrNull { it.hashCode().toString() == pmTokenHashCode }
    }
}
