package group.flowbird.mpp.enumeration

import androidx.annotation.DrawableRes
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R

/**
 * Card brands a payment provider accepts. type is the brand as orders and payment accounts name
 * it, cardCodeBO the code the back office expects when a card of this brand is registered.
 */
enum class CardType(
    val type: String,
    val displayName: String,
    val cardCodeBO: String,
    @DrawableRes val iconResId: Int,
    @DrawableRes val smallIconResId: Int
) {
    VISA(Constants.Payment.KEY_PAYMENT_VISA, "Visa", "VISA", R.drawable.idcard, R.drawable.idcard),
    MASTERCARD(Constants.Payment.KEY_PAYMENT_MASTERCARD, "Mastercard", "MASTERCARD", R.drawable.idcard, R.drawable.idcard),
    MAESTRO(Constants.Payment.KEY_PAYMENT_MAESTRO, "Maestro", "MAESTRO", R.drawable.idcard, R.drawable.idcard),
    AMEX(Constants.Payment.KEY_PAYMENT_AMERICAN_EXPRESS, "Amex", "AMEX", R.drawable.idcard, R.drawable.idcard),
    DISCOVER(Constants.Payment.KEY_PAYMENT_DISCOVER, "Discover", "DISCOVER", R.drawable.idcard, R.drawable.idcard),
    CB(Constants.Payment.KEY_PAYMENT_CB, "CB", "CB", R.drawable.idcard, R.drawable.idcard),
    PCARD(Constants.Payment.KEY_PAYMENT_PCARD, "pCard", "PCARD", R.drawable.image_pcard_icon, R.drawable.image_pcard_icon);

    companion object {
        /**
         * Matches the brand or its display name ignoring case ("American Express" is AMEX); null
         * when nothing matches.
         */
        @JvmStatic
        fun findByCardType(cardType: String?): CardType? =
            if (cardType.equals(Constants.Payment.KEY_PAYMENT_AMERICAN_EXPRESS_FULL_NAME, true)) AMEX
            else values().firstOrNull { it.type.equals(cardType, true) || it.displayName.equals(cardType, true) }
    }
}
