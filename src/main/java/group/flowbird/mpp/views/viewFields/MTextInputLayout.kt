/*
 * Text input layout that takes its colours from injected dynamic UI params in every constructor.
 * When built from XML, it also gets a translated hint read from the hint attribute. The hint is
 * stored during construction and applied only in onFinishInflate, outside the layout editor.
 */
package group.flowbird.mpp.views.viewFields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnTextInputLayout
import javax.inject.Inject

open class MTextInputLayout: TextInputLayout {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    private var hintText: CharSequence = ""
    protected val uiParams: UiParams

    override fun onFinishInflate() {
        super.onFinishInflate()
        if(!isInEditMode) hint = hintText
    }

    /**
     * Error display is turned on before a message is set, and turned off only after the message is
     * cleared.
     */
    override fun setError(errorText: CharSequence?) {
        if(errorText == null){
            super.setError(errorText)
            isErrorEnabled = false
        }
        else{
            isErrorEnabled = true
            super.setError(errorText)
        }
    }

    /**
     * Without a style attribute in XML, the theme's textInputStyle is used as the default style.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, if(attrs.styleAttribute == 0) R.attr.textInputStyle else attrs.styleAttribute)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inject the dependencies
        ApplicationParkeon.rootComponent?.inject(this)
        // Needs the injection above to have set the manager.
        uiParams = dynamicUiParamsManager.retrieveUiParams()
        applyColorOnTextInputLayout(this, uiParams.primaryIconColor, uiParams.inputHintTextColor, uiParams.mainTextColor, uiParams.errorColor)
        // Passes the hint already set by the parent constructor, or an empty string when there is
        // none.
        hintText = DynamicViewUtils.getTranslatedText(attrs, "hint", hint?.toString() ?: "")
    }

    constructor(context: Context) : super(context) {
        ApplicationParkeon.rootComponent?.inject(this)
        uiParams = dynamicUiParamsManager.retrieveUiParams()
        applyColorOnTextInputLayout(this, uiParams.primaryIconColor, uiParams.inputHintTextColor, uiParams.mainTextColor, uiParams.errorColor)
    }

}
