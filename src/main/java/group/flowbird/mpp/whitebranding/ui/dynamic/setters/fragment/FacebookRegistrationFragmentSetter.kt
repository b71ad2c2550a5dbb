/*
 * Extends the shared registration styling with the mail field, the phone field and the main button
 * of the Facebook registration fragment.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.widget.Button
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

class FacebookRegistrationFragmentSetter : AbstractRegistrationFragmentSetter() {
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        // The base class styling runs first, and these views are then styled on top of it.
        super.setParams(fragment, uiParams)

        // A missing field, or one of another type, resolves to null and is skipped by the
        // WithCheckNull helpers.
        applyColorOnImageInTextInputFieldWithCheckNull(
            findTextInputFieldInFragment(
                fragment,
                R.id.mailTextInputField
            ),
            uiParams
        )
        applyColorOnImageInPhoneTextFieldWithCheckNull(
            findPhoneInputFieldInFragment(
                fragment,
                R.id.phoneSelectionInputField
            ),
            uiParams
        )
        fragment.view?.findViewById<Button>(R.id.button)?.let {
            applyMainThemeButtonBackground(
                it, uiParams
            )
        }

    }
}
