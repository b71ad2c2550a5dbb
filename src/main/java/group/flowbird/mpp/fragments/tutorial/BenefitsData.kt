package group.flowbird.mpp.fragments.tutorial

import androidx.annotation.StringRes

/**
 * One line of a tutorial's list of benefits; a highlighted one stands out in bold.
 */
data class BenefitsData(@StringRes val textResId: Int, val isHighlighted: Boolean = false)
