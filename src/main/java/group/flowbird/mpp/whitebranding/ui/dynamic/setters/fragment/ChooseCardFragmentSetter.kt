/*
 * Colours this screen through its binding: the background, then three text views, each skipped if
 * the layout lacks it.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class ChooseCardFragmentSetter : BindingUiParamsSetter() {
    override fun setParams(binding: ViewBinding?, uiParams: UiParams) {
        binding?.root?.setBackgroundColor(uiParams.mainBGColor)
        binding.find<TextView>(R.id.chooseCardTitle)?.setTextColor(uiParams.mainTextColor)
        // The label takes the list header colour, which sets it apart from the title and the type
        // text in the main text colour.
        binding.find<TextView>(R.id.paymentMethodLabelTextView)?.setTextColor(uiParams.listItemHeaderColor)
        binding.find<TextView>(R.id.paymentMethodsTypeTextView)?.setTextColor(uiParams.mainTextColor)
    }
}
