/*
 * Tints the item icon and colors the parking status title of the status list fragment from
 * UiParams, skipping either view when it, or the fragment's view, is missing.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class StatusListFragmentSetter : FragmentUiParamsSetter(),
    FragmentUiParamsBehaviour {
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        fragment.view?.findViewById<AppCompatImageView>(R.id.item_icon)?.let {
            applyColorOnImageView(
                it,
                uiParams
            )
        }
        // Uses the applyTextColor form that takes the whole UiParams rather than a single color.
        fragment.view?.findViewById<TextView>(R.id.parkingStatusTitle)?.let {
            applyTextColor(it, uiParams)
        }
    }



}
