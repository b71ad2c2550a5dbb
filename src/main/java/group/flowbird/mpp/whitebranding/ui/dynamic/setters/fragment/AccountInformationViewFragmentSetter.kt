/*
 * Styles the account information fragment from UiParams. It tints the login image, the phone and
 * mail input fields and the main button, and skips any view that is absent.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

class AccountInformationViewFragmentSetter : FragmentUiParamsSetter(),
    FragmentUiParamsBehaviour {
    override fun setParams(fragment: Fragment, uiParams: UiParams) {


        fragment.view?.findViewById<AppCompatImageView>(R.id.loginImageView)?.let {
            applyColorOnImageView(
                it,
                uiParams
            )
        }

        // The phone field only has its edit text recolored, while the mail field below also has
        // its left image tinted with the icon color.
        applyColorOnImageInPhoneTextFieldWithCheckNull(
            findPhoneInputFieldInFragment(
                fragment,
                R.id.phoneNumberInputField
            ),
            uiParams
        )
        applyColorOnImageInTextInputFieldWithCheckNull(
            findTextInputFieldInFragment(fragment, R.id.mailInputField),
            uiParams
        )
        fragment.view?.findViewById<Button>(R.id.button)?.let {
            applyMainThemeButtonBackground(
                it, uiParams
            )
        }
    }

}
