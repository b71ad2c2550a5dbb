/*
 * Applies white-branding colours from UiParams to the circular payment calculator screen and
 * builds the colour set for its circle picker. setParams tints the two item icons, colours the
 * action button and its background, and bolds the stepper label. It recolours the plus and minus
 * floating buttons only when one of the wheel stepper flags is on. The companion helper
 * getCircularViewParams maps UiParams colours onto CircularViewParams fields and needs no binding.
 */
package group.flowbird.mpp.setters

import android.graphics.Typeface
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import group.flowbird.mpp.databinding.CircularCalculatorBinding
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.views.circlePicker.CircularViewParams
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnFloatingActionButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.getIconColorFromUiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.FragmentUiParamsBehaviour

class CircularPaymentFragmentSetter : FragmentUiParamsBehaviour {

    override fun setParams(binding: ViewBinding?, uiParams: UiParams) {
        // The cast throws for null or any other binding type, so callers must pass the
        // calculator's binding.
        binding as CircularCalculatorBinding

        binding.incPayByAdvance.itemIcon.applyTintColorOnImageView(uiParams.getIconColorFromUiParams())
        binding.incPreciseTime.itemIcon.applyTintColorOnImageView(uiParams.getIconColorFromUiParams())

        binding.buttonWithBackground.button.applyColorOnButton(uiParams.primary100)
        binding.buttonWithBackground.buttonBackground.setBackgroundColor(uiParams.background100)

        // Passes the label's current typeface back in, so only the style changes to bold.
        binding.stepperLabel.setTypeface(binding.stepperLabel.typeface, Typeface.BOLD)

        // With both flags off, the plus and minus buttons keep their existing colours.
        if (uiParams.isWheelStepperEnabled || uiParams.isWheelStepperMaxEnabled) {
            applyColorsToFabs(
                arrayOf(
                    binding.buttonMinus,
                    binding.buttonPlus,
                ), uiParams
            )
        }
    }

    /**
     * Null entries are skipped, and elevation 0 removes the shadow under each recoloured button.
     */
    private fun applyColorsToFabs(fabArray: Array<FloatingActionButton?>, uiParams: UiParams) {
        for (fab in fabArray) {
            fab?.applyColorOnFloatingActionButton(uiParams.secondary100, uiParams.primary100)
            fab?.compatElevation = 0f
        }
    }

    companion object {
        fun getCircularViewParams(uiParams: UiParams): CircularViewParams {
            // The shadow is primary100 at half alpha via setColorAlpha(…, 0.5f). The pressed and
            // disabled-primary colours both use accent100, and useCircleWheelComponent comes from
            // isWheelBlockMaxStepEnabled.
            return CircularViewParams(
                circleShadowColor = ParkeonUtils.setColorAlpha(uiParams.primary100, 0.5f),
                greyLineColor = uiParams.background100,
                primaryColor = uiParams.primary100,
                backgroundColor = uiParams.white100,
                circleBackGroundColor = uiParams.white100,
                numbersColor = uiParams.secondary100,
                greenColor = uiParams.success100,
                orangeColor = uiParams.warning100,
                black30Color = uiParams.black30,
                black50Color = uiParams.black50,
                pressedColor = uiParams.accent100,
                primaryDisabledColor = uiParams.accent100,
                useCircleWheelComponent = uiParams.isWheelBlockMaxStepEnabled
            )
        }
    }
}
