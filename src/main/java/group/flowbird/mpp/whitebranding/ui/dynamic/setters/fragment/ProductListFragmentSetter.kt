/*
 * Styles the product list fragment from UiParams. It tints the item icon and colors the parking
 * status title. Both ticket type toggle buttons get switcher backgrounds plus text and left image
 * colors, and the ticket type row background is tinted with switcherInactiveColor.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnToggleButtonWithLeftImage
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorToggleButtonBackground
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColorOnToggleButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable

class ProductListFragmentSetter : FragmentUiParamsSetter(),
    FragmentUiParamsBehaviour {
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        fragment.view?.findViewById<AppCompatImageView>(R.id.item_icon)?.let {
            applyColorOnImageView(
                it,
                uiParams
            )
        }
        // requireView throws IllegalStateException when the fragment has no view, unlike the
        // view?. calls around it, so this setter must run only after the fragment's view has been
        // created.
        fragment.requireView().findViewById<TextView>(R.id.parkingStatusTitle)?.let { applyTextColor(it, uiParams) }
        // Both toggles get the same treatment: the switcher background, then the inactive and
        // active colors for the text, and the same pair again for the left image.
        fragment.requireView().findViewById<ToggleButton>(R.id.btnHourlyType)?.let {
            applyColorToggleButtonBackground(it, uiParams)
            applyTextColorOnToggleButton(it, uiParams.switcherInactiveTextColor, uiParams.switcherActiveTextColor)
            applyColorOnToggleButtonWithLeftImage(it, uiParams.switcherInactiveTextColor, uiParams.switcherActiveTextColor)
        }
        fragment.requireView().findViewById<ToggleButton>(R.id.btnAnotherType)?.let {
            applyColorToggleButtonBackground(it, uiParams)
            applyTextColorOnToggleButton(it, uiParams.switcherInactiveTextColor, uiParams.switcherActiveTextColor)
            applyColorOnToggleButtonWithLeftImage(it, uiParams.switcherInactiveTextColor, uiParams.switcherActiveTextColor)
        }
        fragment.view?.findViewById<LinearLayout>(R.id.llTicketType)?.let {
            // The row's background drawable may be null; only an existing one is tinted.
            it.background?.let{
                applyTintColorOnDrawable(it,uiParams.switcherInactiveColor)
            }

        }
    }



}
