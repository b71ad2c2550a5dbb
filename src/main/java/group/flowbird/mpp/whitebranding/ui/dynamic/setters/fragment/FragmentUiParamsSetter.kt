/*
 * Gives fragment setters shared helpers: typed lookups that resolve a view id in the fragment's
 * root view, and null-tolerant colorers for edit texts, text input fields with a left image, phone
 * fields and image views. Each lookup returns null when the fragment has no view yet or when the
 * found view is not of the requested type. Each colorer then does nothing, so subclasses can chain
 * a lookup and a coloring without their own checks.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnEditText
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnTextInputFieldWithLeftImage
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.getIconColorFromUiParams

abstract class FragmentUiParamsSetter {
    /**
     * Returns null before the fragment's view exists or after it is destroyed, because
     * fragment.view is null at those times.
     */
    private fun findViewInFragment(fragment: Fragment, uiViewId: Int): View? {
        return fragment.view?.findViewById(uiViewId)
    }

    /**
     * The as? safe cast turns a view of another type into null instead of throwing.
     */
    protected fun findTextInputFieldInFragment(fragment: Fragment, uiViewId: Int): TextInputLayout? {
        return findViewInFragment(fragment, uiViewId) as? TextInputLayout
    }
    protected  fun findPickInputFieldInFragment(fragment: Fragment, uiViewId: Int): TextInputLayout? {
        return findViewInFragment(fragment, uiViewId) as? TextInputLayout
    }
    protected  fun findPhoneInputFieldInFragment(fragment: Fragment, uiViewId: Int): PhoneTextInputLayout? {
        return findViewInFragment(fragment, uiViewId) as? PhoneTextInputLayout
    }

    protected fun findImageViewInFragment(fragment: Fragment, uiViewId: Int): ImageView? {
        return findViewInFragment(fragment, uiViewId) as? ImageView
    }

    protected fun findInputLayoutInFragment(fragment: Fragment, uiViewId: Int): TextInputLayout? {
        return findViewInFragment(fragment, uiViewId) as? TextInputLayout
    }

    /**
     * Only the edit text is recolored, with themeColor.
     */
    protected fun applyColorOnTextInputLayout(
        textInputLayout: TextInputLayout?,
        editText: EditText?,
        uiParams: UiParams
    ) {
        editText?.let { applyColorOnEditText(it, uiParams.themeColor) }
    }

    /**
     * The color from getIconColorFromUiParams goes to the left image, and themeColor goes to the
     * inner edit text.
     */
    protected fun applyColorOnImageInTextInputFieldWithCheckNull(
        textInputFieldWithLeftImage: TextInputLayout?,
        uiParams: UiParams
    ) {
        textInputFieldWithLeftImage?.let {

            applyColorOnTextInputFieldWithLeftImage(it,getIconColorFromUiParams(uiParams))
            it.editText?.let { applyColorOnEditText(it, uiParams.themeColor) }
        }
    }
    /**
     * Only the inner edit text receives themeColor.
     */
    protected fun applyColorOnImageInPhoneTextFieldWithCheckNull(
        phoneSelectionInputField: PhoneTextInputLayout?,
        uiParams: UiParams
    ) {
        phoneSelectionInputField?.let {
            it.editText?.let { applyColorOnEditText(it, uiParams.themeColor) }
        }
    }

    protected fun applyColorOnImageView(imageView: ImageView?, uiParams: UiParams) {
        imageView?.let {applyTintColorOnImageView(it,getIconColorFromUiParams(uiParams)) }
    }
}
