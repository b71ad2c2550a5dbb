package group.flowbird.mpp.utils.paymentAccount

import androidx.annotation.DrawableRes

import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.CardType

object PaymentAccountLogoProvider {

    /** The logo of a payment provider or card brand, given in lower case; a plain card otherwise. */
    @JvmStatic
    @DrawableRes
    fun getPSPLogoRes(name: String): Int = when (name) {
        "ideal" -> R.drawable.ic_ideal_logo
        "sofort" -> R.drawable.ic_sofort_logo
        else -> CardType.findByCardType(name)?.iconResId ?: R.drawable.idcard
    }
}
