package group.flowbird.mpp.utils

import java.math.BigDecimal
import java.math.RoundingMode

object TrackUtils {

    /**
     * An amount as the analytics metric takes it: a number rounded to cents, "2.499" giving 2.5.
     * Missing or non-numeric text counts as 0.
     */
    @JvmStatic
    fun getAmountInTrackFormat(amount: String?): Float =
        amount?.trim()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toFloat() ?: BigDecimal.ZERO.toFloat()
}
