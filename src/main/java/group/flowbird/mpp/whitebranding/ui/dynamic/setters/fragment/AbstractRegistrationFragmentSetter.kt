/*
 * Gives the registration screens one shared styling pass that finds views through the fragment's
 * own view rather than a binding: first the container background, then the first-name and
 * second-name fields.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.view.View
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.setBackgroundColorForView

/**
 * The styling every registration screen shares: its background and its name fields.
 */
abstract class AbstractRegistrationFragmentSetter : FragmentUiParamsSetter(), FragmentUiParamsBehaviour {
    /**
     * Overriding this form replaces the interface default, which would only pass a null binding on
     * to the empty binding form.
     */
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        // fragment.view is null before the view is created and after it is destroyed; then the
        // background step is skipped.
        fragment.view?.findViewById<View>(R.id.container)?.let { setBackgroundColorForView(it, uiParams.mainBGColor) }
        applyColorOnImageInTextInputFieldWithCheckNull(findTextInputFieldInFragment(fragment, R.id.firstNameTextInputField), uiParams)
        applyColorOnImageInTextInputFieldWithCheckNull(findTextInputFieldInFragment(fragment, R.id.secondNameTextInputField), uiParams)
    }
}
