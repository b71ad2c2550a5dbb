/*
 * Styles the ticket search form through its binding: the root background, five input layouts and
 * the search button.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

class HistoryTicketSearchFragmentSetter : BindingUiParamsSetter() {
    override fun setParams(binding: ViewBinding?, uiParams: UiParams) {
        binding?.root?.setBackgroundColor(uiParams.mainBGColor)
        // Each layout gets primaryIconColor on its start icon, end icon and box stroke,
        // inputHintTextColor on its hint, mainTextColor on typed text and errorColor on errors; an
        // id the layout lacks is skipped.
        listOf(R.id.periodInputField, R.id.fromDateInputField, R.id.toDateInputField, R.id.cardPickField, R.id.kindPickField)
            .forEach { binding.find<TextInputLayout>(it)?.applyColorOnTextInputLayout(uiParams) }
        binding.find<TextView>(R.id.searchButton)?.applyMainThemeButtonBackground(uiParams)
    }
}
