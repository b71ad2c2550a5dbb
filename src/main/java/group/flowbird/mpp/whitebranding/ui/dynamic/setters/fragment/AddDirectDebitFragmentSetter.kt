/*
 * Styles this screen through its binding: the root background, the bank-card input field and the
 * retrieve-info button.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnImageInTextInputFieldWithCheckNull
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

class AddDirectDebitFragmentSetter : BindingUiParamsSetter() {
    override fun setParams(binding: ViewBinding?, uiParams: UiParams) {
        binding?.root?.setBackgroundColor(uiParams.mainBGColor)
        // The start icon takes primaryIconColor; if the layout holds an edit text whose
        // grandparent is a TextInputLayout, the box stroke takes themeColor, otherwise the edit
        // text's background tint does.
        binding.find<TextInputLayout>(R.id.selectBankCardTextInput)?.applyColorOnImageInTextInputFieldWithCheckNull(uiParams)
        // The fill is buttonsThemeColor, faded to alpha 0x61 when disabled, with
        // primaryButtonTextColor for the text.
        binding.find<TextView>(R.id.btnRetrieveInfo)?.applyMainThemeButtonBackground(uiParams)
    }
}
