/*
 * Colors the address header text and the floating bottom button of the personal data fragment from
 * UiParams.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class PersonalDataViewFragmentSetter : FragmentUiParamsSetter(), FragmentUiParamsBehaviour {
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        val view = fragment.view

        // One null check on the root view covers both lookups; without a view, nothing is styled.
        if (view != null) {
            applyTextColor(view.findViewById<TextView>(R.id.addressHeader), uiParams)
            // The button gets the same themed background helper that the other fragment setters
            // use.
            applyMainThemeButtonBackground(
                view.findViewById<Button>(R.id.floating_bottom_button),
                uiParams
            )
        }
    }



}
