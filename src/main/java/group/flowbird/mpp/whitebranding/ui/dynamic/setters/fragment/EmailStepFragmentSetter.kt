package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.setBackgroundColorForView

/**
 * Applies the UI parameters to the email step fragment.
 */
class EmailStepFragmentSetter : FragmentUiParamsSetter(), FragmentUiParamsBehaviour {

    /**
     * Every lookup goes through fragment.view. Calling this before the view is created, or after
     * it is destroyed, changes nothing.
     */
    override fun setParams(fragment: Fragment, uiParams: UiParams) {
        // 1. Set the background color of the container
        fragment.view?.findViewById<View>(R.id.container)?.let { container ->
            setBackgroundColorForView(container, uiParams.mainBGColor)
        }

        // 2. Set the text color of the headerMessageTextView
        fragment.view?.findViewById<TextView>(R.id.headerMessageTextView)?.let { textView ->
            applyTextColor(textView, uiParams.textBlackColor)
        }

        // 3. Set the action text color of the tvResendMessage
        fragment.view?.findViewById<TextView>(R.id.tvResendMessage)?.let { textView ->
            UiParamsSetter.applyTextActionColor(textView, uiParams)
        }

        // 4. Set the primary color and button text color of the btnOpenMailApp
        fragment.view?.findViewById<Button>(R.id.btnOpenMailApp)?.let { button ->
            applyColorOnButton(button, uiParams.primaryColor)
            // The label colour is set separately from the fill. primaryButtonTextColor is always
            // paired with primaryColor buttons.
            applyTextColor(button, uiParams.primaryButtonTextColor)
        }

        // 5. Set the primary icon color of the iconEmail
        fragment.view?.findViewById<ImageView>(R.id.iconEmail)?.let { imageView ->
            applyTintColorOnImageView(imageView, uiParams.primaryIconColor)
        }
    }

}
