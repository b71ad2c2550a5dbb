/*
 * Tints the item_icon image of the circular payment fragment with the icon color chosen from
 * UiParams; nothing happens if the fragment has no view or no such image.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class CircularPaymentFragmentSetter : FragmentUiParamsSetter(), FragmentUiParamsBehaviour {
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        fragment.view?.findViewById<AppCompatImageView>(R.id.item_icon)?.let {
            applyColorOnImageView(
                it,
                uiParams
            )
        }
    }


}
