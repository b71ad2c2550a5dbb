package group.flowbird.mpp.whitebranding.ui.dynamic.setters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ToggleButton
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/*
 * Colour setters: each takes its view either as receiver or as first argument.
 */

private val CHECKED = intArrayOf(android.R.attr.state_checked)
private val DISABLED = intArrayOf(-android.R.attr.state_enabled)
private val SELECTED = intArrayOf(android.R.attr.state_selected)
private val ANY = intArrayOf()

private fun checkedList(@ColorInt checked: Int, @ColorInt unchecked: Int) =
    ColorStateList(arrayOf(CHECKED, ANY), intArrayOf(checked, unchecked))

/** The colour of icons beside fields and in lists. */
@JvmName("getIconColor")
fun UiParams.getIconColorFromUiParams(): Int = primaryIconColor

fun getIconColorFromUiParams(uiParams: UiParams): Int = uiParams.primaryIconColor

fun applyTextColor(textView: TextView, @ColorInt textColor: Int) = textView.setTextColor(textColor)

@JvmName("applyTextColorExt")
/**
 * A null colour leaves the text colour as it is.
 */
fun TextView.applyTextColor(@ColorInt textColor: Int?) {
    textColor?.let { setTextColor(it) }
}

fun TextView.applyTextColorOnButton(@ColorInt textColor: Int) = setTextColor(textColor)

/** Colours a view by its kind: the tint of an image, the text of a text, else the background. */
fun applyColor(view: View, @ColorInt backgroundColor: Int) = when (view) {
    is ImageView -> applyTintColorOnImageView(view, backgroundColor)
    is TextView -> view.setTextColor(backgroundColor)
    else -> view.setBackgroundColor(backgroundColor)
}

@JvmName("applyColorExt")
fun View.applyColor(@ColorInt backgroundColor: Int) = applyColor(this, backgroundColor)

fun setBackgroundColorForView(view: View, @ColorInt color: Int) = view.setBackgroundColor(color)

@JvmName("setBackgroundColorForViewExt")
fun View.setBackgroundColorForView(@ColorInt color: Int) = setBackgroundColor(color)

/** The button's fill; a disabled button shows it faded. */
fun applyColorOnButton(button: View, @ColorInt backgroundColor: Int) =
    ViewCompat.setBackgroundTintList(button, ColorStateList(arrayOf(DISABLED, ANY),
        intArrayOf(ColorUtils.setAlphaComponent(backgroundColor, 0x61), backgroundColor)))

@JvmName("applyColorOnButtonExt")
fun View.applyColorOnButton(@ColorInt backgroundColor: Int) = applyColorOnButton(this, backgroundColor)

/** The brand's main button: buttons colour behind, button text colour on it. */
fun applyMainThemeButtonBackground(button: TextView?, uiParams: UiParams) {
    button ?: return
    applyColorOnButton(button, uiParams.buttonsThemeColor)
    button.setTextColor(uiParams.primaryButtonTextColor)
}

@JvmName("applyMainThemeButtonBackgroundExt")
fun TextView.applyMainThemeButtonBackground(uiParams: UiParams) = applyMainThemeButtonBackground(this, uiParams)

fun applyTintColorOnImageView(imageView: ImageView, @ColorInt tintColor: Int) =
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tintColor))

@JvmName("applyTintColorOnImageViewExt")
fun ImageView.applyTintColorOnImageView(@ColorInt tintColor: Int) = applyTintColorOnImageView(this, tintColor)

/** Tints the drawable (mutated, so other users of the resource keep their colour) and returns it. */
fun applyTintColorOnDrawable(drawable: Drawable, @ColorInt tintColor: Int): Drawable =
    DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, tintColor) }

/** A null colour leaves the drawable as it is; mode says how the colour covers it. */
@JvmName("applyTintColorOnDrawableExt")
fun Drawable.applyTintColorOnDrawable(@ColorInt tintColor: Int?, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable =
    if (tintColor == null) this else applyTintColorOnDrawable(this, tintColor).also { DrawableCompat.setTintMode(it, mode) }

fun applyColorTintOnTextViewDrawables(textView: TextView, @ColorInt tintColor: Int) =
    TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(tintColor))

@JvmName("applyColorTintOnTextViewDrawablesExt")
fun TextView.applyColorTintOnTextViewDrawables(@ColorInt tintColor: Int) = applyColorTintOnTextViewDrawables(this, tintColor)

/** Box colour when checked, when unchecked, and when disabled (0 keeps the unchecked colour). */
fun applyColorOnCheckBox(checkBox: CompoundButton, @ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int, @ColorInt disabledColor: Int) {
    val disabled = if (disabledColor == 0) uncheckedColor else ColorUtils.setAlphaComponent(disabledColor, 0x61)
    CompoundButtonCompat.setButtonTintList(
        checkBox, ColorStateList(arrayOf(DISABLED, CHECKED, ANY), intArrayOf(disabled, checkedColor, uncheckedColor))
    )
}

@JvmName("applyColorOnCheckBoxExt")
fun CheckBox.applyColorOnCheckBox(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int, @ColorInt disabledColor: Int) =
    applyColorOnCheckBox(this, checkedColor, uncheckedColor, disabledColor)

fun RadioButton.applyColorOnRadioButton(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int, @ColorInt disabledColor: Int) =
    applyColorOnCheckBox(this, checkedColor, uncheckedColor, disabledColor)

fun applyTextColorOnToggleButton(toggleButton: ToggleButton, @ColorInt inactiveColor: Int, @ColorInt activeColor: Int) =
    toggleButton.setTextColor(checkedList(activeColor, inactiveColor))

fun applyColorToggleButtonBackground(toggleButton: ToggleButton, uiParams: UiParams) =
    ViewCompat.setBackgroundTintList(toggleButton, checkedList(uiParams.switcherActiveColor, uiParams.switcherInactiveColor))

fun applyColorOnToggleButtonWithLeftImage(toggleButton: ToggleButton, @ColorInt inactiveColor: Int, @ColorInt activeColor: Int) =
    TextViewCompat.setCompoundDrawableTintList(toggleButton, checkedList(activeColor, inactiveColor))

fun FloatingActionButton.applyColorOnFloatingActionButton(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
    backgroundTintList = ColorStateList.valueOf(backgroundColor)
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(foregroundColor))
}

/** The underline of an edit text: its background tint, or the line of the box of its text input layout. */
fun applyColorOnEditText(editText: EditText, @ColorInt color: Int) {
    // In a text input layout the edit text's background is the box: a tint would fill it.
    val layout = editText.parent?.parent as? TextInputLayout
    if (layout != null) layout.boxStrokeColor = color
    else ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color))
}

fun applyColorOnTextInputFieldWithLeftImage(textInputLayout: TextInputLayout, @ColorInt iconColor: Int) =
    textInputLayout.setStartIconTintList(ColorStateList.valueOf(iconColor))

fun TextInputLayout.applyColorOnImageInTextInputFieldWithCheckNull(uiParams: UiParams) {
    applyColorOnTextInputFieldWithLeftImage(this, getIconColorFromUiParams(uiParams))
    editText?.let { applyColorOnEditText(it, uiParams.themeColor) }
}

/** Icons, hint, typed text and error of a text input layout. */
fun applyColorOnTextInputLayout(
    textInputLayout: TextInputLayout, @ColorInt iconColor: Int, @ColorInt hintColor: Int,
    @ColorInt textColor: Int, @ColorInt errorColor: Int
) = with(textInputLayout) {
    setStartIconTintList(ColorStateList.valueOf(iconColor))
    setEndIconTintList(ColorStateList.valueOf(iconColor))
    defaultHintTextColor = ColorStateList.valueOf(hintColor)
    boxStrokeColor = iconColor
    setErrorTextColor(ColorStateList.valueOf(errorColor))
    editText?.setTextColor(textColor)
    editText?.setHintTextColor(hintColor)
}

fun TextInputLayout.applyColorOnTextInputLayout(uiParams: UiParams) = applyColorOnTextInputLayout(
    this, uiParams.primaryIconColor, uiParams.inputHintTextColor, uiParams.mainTextColor, uiParams.errorColor
)

/** Recolours the stroke (the separator line) of a header's shape background. */
fun applyColorOnStrokeInDrawableForHeaderTextList(textView: TextView, @ColorInt color: Int) {
    val background = textView.background?.mutate() ?: return
    val shape = (background as? LayerDrawable)?.takeIf { it.numberOfLayers > 0 }?.getDrawable(0) ?: background
    val width = (textView.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    (shape as? GradientDrawable)?.setStroke(width, color)
}

@JvmName("applyColorOnStrokeInDrawableForHeaderTextListExt")
fun TextView.applyColorOnStrokeInDrawableForHeaderTextList(@ColorInt color: Int) =
    applyColorOnStrokeInDrawableForHeaderTextList(this, color)

/** Tabs with an outline look: a 2dp indicator and the selected text in the colour. */
fun TabLayout.applyOutlinedTheme(context: Context, @ColorInt color: Int) {
    setSelectedTabIndicatorColor(color)
    setSelectedTabIndicatorHeight((2 * context.resources.displayMetrics.density).toInt())
    setTabTextColors(tabTextColors?.defaultColor ?: color, color)
}

/** Tabs as a switcher: indicator and icons in the selected/unselected colours, texts in theirs. */
fun applySwitcherTheme(
    tabLayout: TabLayout, context: Context, @ColorInt selectedColor: Int, @ColorInt unselectedColor: Int,
    @ColorInt selectedTextColor: Int, @ColorInt textColor: Int
) = with(tabLayout) {
    val iconColors = ColorStateList(arrayOf(SELECTED, ANY), intArrayOf(selectedColor, unselectedColor))
    val textColors = ColorStateList(arrayOf(SELECTED, ANY), intArrayOf(selectedTextColor, textColor))
    setSelectedTabIndicatorColor(selectedColor)
    setSelectedTabIndicatorHeight((2 * context.resources.displayMetrics.density).toInt())
    tabIconTint = iconColors
    tabTextColors = textColors
    // Tabs with their own view (an icon and a text) get the same colours.
    for (i in 0 until tabCount) {
        val group = getTabAt(i)?.customView as? ViewGroup ?: continue
        for (c in 0 until group.childCount) when (val child = group.getChildAt(c)) {
            is TextView -> child.setTextColor(textColors)
            is ImageView -> ImageViewCompat.setImageTintList(child, iconColors)
        }
    }
}

/** A text in the main text colour. */
fun applyTextColor(textView: TextView?, uiParams: UiParams) = textView?.setTextColor(uiParams.mainTextColor)
