package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/** The account screen: user details in the main text colour, the log out and delete actions. */
class PersonalInformationFragmentSetter : BindingUiParamsSetter() {
    override fun setParams(binding: ViewBinding?, uiParams: UiParams) {
        binding?.root?.setBackgroundColor(uiParams.mainBGColor)
        binding.find<TextView>(R.id.tvUserDetail)?.setTextColor(uiParams.mainTextColor)
        binding.find<TextView>(R.id.logOut)?.setTextColor(uiParams.textActionColor)
        binding.find<TextView>(R.id.deleteAccount)?.setTextColor(uiParams.error100)
    }
}
