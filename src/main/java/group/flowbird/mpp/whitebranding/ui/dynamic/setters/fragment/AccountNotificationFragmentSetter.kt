/*
 * Colours the root background, then gives each of the two notification switches the switcher
 * colours and the main text colour.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnCheckBox

/** The notification switches take the switcher colours. */
class AccountNotificationFragmentSetter : BindingUiParamsSetter() {
    override fun setParams(binding: ViewBinding?, uiParams: UiParams) {
        binding?.root?.setBackgroundColor(uiParams.mainBGColor)
        // find returns null for an id the layout lacks, and that switch is skipped.
        listOf(R.id.turnOnNotificationSwitch, R.id.setupPushSwitch).forEach { id ->
            binding.find<SwitchCompat>(id)?.let {
                // Passing 0 as the disabled colour makes a disabled switch use the inactive colour
                // rather than a faded one; because DISABLED is matched first, a disabled checked
                // switch also shows the inactive colour.
                applyColorOnCheckBox(it, uiParams.switcherActiveColor, uiParams.switcherInactiveColor, 0)
                it.setTextColor(uiParams.mainTextColor)
            }
        }
    }
}
