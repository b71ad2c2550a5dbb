package group.flowbird.mpp.views

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * The app's alert: translated title, message and buttons, buttons in the brand's colours.
 * A button without listener just closes the popup.
 */
open class Popup(
    context: Context,
    @StyleRes themeResId: Int,
    @ColorInt private val positiveButtonColor: Int,
    @ColorInt private val negativeButtonColor: Int,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int
) : BasePopup(context, themeResId) {

    private var neutralButtonColor: Int = negativeButtonColor

    init {
        if (iconRes != 0) setIcon(iconRes)
        if (titleRes != 0) title = getTranslatedString(titleRes)
    }

    /** A style given in place of the title is the popup's theme. */
    constructor(context: Context, uiParams: UiParams, titleRes: Int = 0) : this(
        context, if (isStyle(context, titleRes)) titleRes else 0, uiParams.textActionColor, uiParams.black50,
        0, if (isStyle(context, titleRes)) 0 else titleRes
    )

    constructor(
        context: Context, @DrawableRes iconRes: Int, @ColorInt positiveButtonColor: Int,
        @ColorInt negativeButtonColor: Int, @ColorInt neutralButtonColor: Int
    ) : this(context, 0, positiveButtonColor, negativeButtonColor, iconRes, 0) {
        this.neutralButtonColor = neutralButtonColor
    }

    fun getTranslatedString(@StringRes resId: Int): String = DynamicViewUtils.getTranslatedText(context, resId) ?: ""

    fun setMessage(@StringRes resId: Int) = setMessage(getTranslatedString(resId))

    fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null) =
        setPositiveButton(getTranslatedString(textId), listener)

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) =
        setButton(DialogInterface.BUTTON_POSITIVE, text, listener)

    fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null) =
        setNegativeButton(getTranslatedString(textId), listener)

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) =
        setButton(DialogInterface.BUTTON_NEGATIVE, text, listener)

    override fun onStart() {
        super.onStart()
        getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(positiveButtonColor)
        getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(negativeButtonColor)
        getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(neutralButtonColor)
    }

    companion object {
        /** The default action of a popup button: close the popup. */
        @JvmStatic
        fun onPopupClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        private fun isStyle(context: Context, resId: Int) =
            resId != 0 && runCatching { context.resources.getResourceTypeName(resId) == "style" }.getOrDefault(false)
    }
}
