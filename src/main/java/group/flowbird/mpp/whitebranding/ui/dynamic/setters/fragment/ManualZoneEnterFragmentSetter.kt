/*
 * Styles this screen through its binding. It extends neither BindingUiParamsSetter nor
 * FragmentUiParamsBehaviour, so it keeps its own copy of find and cannot be passed where a
 * FragmentUiParamsBehaviour is expected.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnEditText
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

class ManualZoneEnterFragmentSetter {
    private fun <T : View> ViewBinding?.find(id: Int): T? = this?.root?.findViewById(id)

    fun setParams(binding: ViewBinding?, theme: UiParams) {
        binding?.root?.setBackgroundColor(theme.mainBGColor)
        // applyColorOnEditText changes only the box stroke or the background tint, so setting the
        // text colour after it does not undo it.
        binding.find<EditText>(R.id.zoneCodeEditText)?.let {
            applyColorOnEditText(it, theme.themeColor)
            it.setTextColor(theme.mainTextColor)
        }
        // The info line under the code uses the hint colour, not the main text colour.
        binding.find<TextView>(R.id.zoneCodeInfo)?.setTextColor(theme.inputHintTextColor)
        binding.find<TextView>(R.id.floatingBottomButton)?.applyMainThemeButtonBackground(theme)
    }
}
