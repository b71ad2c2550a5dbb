/*
 * Adjusts the circular payment calculator screen for normal and extension modes. In onViewCreated
 * it sets the title and the warning, shows a remaining-time text with a tinted clock background
 * when the arguments carry one, and sets the colors and sizes of the inherited date and amount
 * views. handleTariffs restores the extension title after the base class handles the tariffs.
 * updateEndingDate formats the ending date on one line, or hides the date view when there is no
 * date. mIsExtensionMode, mCurrentEndingDate and mCurrentAmount are inherited from
 * BaseCircularPaymentFragment.
 */
package group.flowbird.mpp.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.CircularCalculatorBinding
import group.flowbird.mpp.parking.data.repository.model.TariffGeneralInfo
import group.flowbird.mpp.utils.formatWithAdjustedSkeleton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import java.time.OffsetDateTime

class CircularPaymentFragment  : BaseCircularPaymentFragment() {

    private val calculatorBinding get() = binding as CircularCalculatorBinding

    /**
     * After the base handling, the title is replaced only in extension mode; otherwise it keeps
     * whatever the base set.
     */
    override fun handleTariffs(tariffListResponse: TariffGeneralInfo) {
        super.handleTariffs(tariffListResponse)
        calculatorBinding.tvContentTitle.apply {
            if (mIsExtensionMode) {
                text = getTranslatedString(R.string.titre_ajout_paiement)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an AbstractActivity, none of the view setup below runs.
        val safeActivity = (activity as? AbstractActivity) ?: return

        calculatorBinding.apply {
            // === REMAINING TIME ICON TINT ===
            val primary100 = uiParams.primary100
            remainingTime.apply {
                // The remaining-time view is shown and filled only when the argument is present;
                // otherwise it keeps its layout visibility.
                arguments?.getString("com.parkeon-mpp.androidapp.remaining_time")?.let {
                    visibility = View.VISIBLE

                    setTextColor(primary100)
                    text = String.format(
                        "",
                        safeActivity.getTranslatedString(R.string.remaining_time),
                        it
                    )
                }
            }

            val drawableResId = R.drawable.ic_clock_filled
            val clockIcon = AppCompatResources.getDrawable(safeActivity, drawableResId)
            // SRC_ATOP paints primary100 only over the icon's own pixels, so the clock keeps its
            // shape.
            clockIcon?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    primary100,
                    BlendModeCompat.SRC_ATOP
                )
            // Drawable alpha runs from 0 to 255, so 45 leaves the clock at about 18% opacity
            // behind the text.
            clockIcon?.alpha = 45
            remainingTime.background = clockIcon

            // === TICKET TITLE/ WARNING ===
            tvContentTitle.text =
                when {
                    mIsExtensionMode -> safeActivity.getTranslatedText(R.string.titre_ajout_paiement)
                    else -> safeActivity.getTranslatedText(R.string.moyen_paiement_titre)
                }
            // The warning is hidden in extension mode and shown otherwise.
            warningMessage.visibility = if(mIsExtensionMode) View.GONE else View.VISIBLE
        }

        val stepperLabel = calculatorBinding.stepperLabel
        stepperLabel.applyTextColor(uiParams.primary100)

        mCurrentEndingDate.applyTextColor(uiParams.black100)

        mCurrentEndingDate.visibility = View.VISIBLE
        // getDimension returns pixels, so the size is set in PX to avoid scaling it a second time.
        mCurrentAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_heading5))
    }

    /**
     * A null time hides the date, and a missing context leaves the view unchanged.
     */
    override fun updateEndingDate(time: OffsetDateTime?) {
        if (time != null) {
            val context = context
            if (context != null) {
                mCurrentEndingDate.apply {
                    text = time.formatWithAdjustedSkeleton("", context = context)

                    // The float resource is applied as an SP size, so it scales with the user's
                    // font setting.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, ResourcesCompat.getFloat(this.context.resources, R.dimen.date_calculator_text_size))
                    maxLines = 1
                    // Together with maxLines = 1, this fixes the date to a single line about seven
                    // ems wide.
                    setEms(7)
                    visibility = View.VISIBLE
                }
            }
        } else {
            mCurrentEndingDate.visibility = View.GONE
        }
    }
}
