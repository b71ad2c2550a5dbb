/*
 * Derives a pressed/selected shade and a disabled shade from a base color by scaling HSV
 * components, and applies colors to Android widgets: text, switches, progress bars, compound
 * drawables and button backgrounds. createColorStateList combines both shade helpers into one
 * five-state list, which is used for toggle-button text and button background tints.
 * applyColorOnButton chooses one of three approaches: a color filter when the background matches
 * the action button selector, a tint list when it does not, or a new StateListDrawable when there
 * is no background.
 */
package group.flowbird.mpp.epurse

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import group.flowbird.mpp.R
import kotlin.math.max

@ColorInt
fun getSelectorSecondaryColor(@ColorInt color: Int): Int {
    // colorToHSV fills index 0 with hue, index 1 with saturation and index 2 with value, the last
    // two in 0..1. Only value is scaled, so a value of 1.0 becomes 0.84, a darker shade of the
    // same hue. HSVToColor with no alpha argument returns a fully opaque color.
    val hsl = FloatArray(3)
    Color.colorToHSV(color, hsl)
    // We only take in account the luminance of the colour to compute the secondary colour
    hsl[2] = hsl[2] * SECONDARY_COLOR_FACTOR
    return Color.HSVToColor(hsl)
}

fun getDisabledColor(@ColorInt color: Int): Int {
    // Saturation times 0.40 turns 0.5 into 0.2. This moves the color toward gray and leaves hue
    // and brightness unchanged.
    val hsl = FloatArray(3)
    Color.colorToHSV(color, hsl)
    // We only take in account the saturation of the colour to compute the disabled colour
    hsl[1] = hsl[1] * DISABLE_COLOR_FACTOR
    return Color.HSVToColor(hsl)
}

/**
 * When secondColor is null, createColorStateList derives the pressed/selected/checked color with
 * getSelectorSecondaryColor.
 */
fun Button.applyTextColorOnToggleButton(@ColorInt color: Int, @ColorInt secondColor: Int? = null) {
    setTextColor(createColorStateList(color, secondColor))

}

fun TextView.applyTextColor(@ColorInt color: Int) {
    // A single-color list gives every state, links included, the same color.
    val textColors = ColorStateList.valueOf(color)
    setLinkTextColor(textColors)
    setTextColor(textColors)
}

fun applyLinkTextColor(textView: TextView, @ColorInt color: Int) {
    textView.setLinkTextColor(ColorStateList.valueOf(color))
}

fun SwitchCompat.applyColorOnSwitch(@ColorInt
                                    checkedThumbColor: Int,
                    @ColorInt checkedTrackColor: Int,
                    @ColorInt uncheckedColor: Int
) {
    // ColorStateList uses the first state set that matches. A checked switch takes the checked
    // colors, and any other switch falls through to the unchecked color, which thumb and track
    // share.
    val toggleThumbTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        ),
        intArrayOf(
            checkedThumbColor,
            uncheckedColor
        )
    )

    val toggleTrackTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        ),
        intArrayOf(
            checkedTrackColor,
            uncheckedColor
        )
    )

    thumbTintList = toggleThumbTintList
    trackTintList = toggleTrackTintList

}


/**
 * A null bar or a null drawable is skipped without error. Both the determinate and indeterminate
 * drawables get the same tint.
 */
fun applyColorOnProgressBar(progressBar: ProgressBar?, @ColorInt color: Int) {
    progressBar?.let {
        it.progressDrawable?.applyTintColorOnDrawable(color)
        it.indeterminateDrawable?.applyTintColorOnDrawable(color)
    }
}

fun TextView.applyColorOnCompoundDrawables(@ColorInt color: Int) {
    // Array slots are left/start, top, right/end and bottom. Each pass re-sets the drawables only
    // if it tinted at least one, and setting them with intrinsic bounds sizes each one from its
    // own dimensions.
    var tintApplied = false
    compoundDrawables.apply {
        forEachIndexed { index, drawable ->
            if (drawable != null) {
                this[index] = drawable.applyTintColorOnDrawable(color)
                tintApplied = true
            }
        }
        if (tintApplied) {
            setCompoundDrawablesWithIntrinsicBounds(
                this[0], this[1], this[2], this[3]
            )
        }
    }
    var tintApplied2 = false
    compoundDrawablesRelative.apply {
        forEachIndexed { index, drawable ->
            if (drawable != null) {
                this[index] = drawable.applyTintColorOnDrawable(color)
                tintApplied2 = true
            }
        }
        // The relative set is re-applied only when a start or end drawable (slot 0 or 2) exists.
        if (tintApplied2 && (this[0] != null || this[2] != null)) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                this[0], this[1], this[2], this[3]
            )
        }
    }
}

fun View.applyColorOnButton(@ColorInt color: Int) {
    // The radius is fixed at 25, in pixels, so a missing background always gets rounded
    // GradientDrawables.
    val cornerRadius: Float? = 25f
    if (background != null) {
        val referenceDrawable = AppCompatResources.getDrawable(context, R.drawable.action_button_selector)
        // An equal constantState means the background was inflated from the selector resource.
        // SRC_IN keeps the drawable's alpha shape and paints it entirely in the given color.
        if (background.constantState == referenceDrawable?.constantState) {
            background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            val currentBackground = background
            if (currentBackground != null) {
                val dstDrawable = AppCompatResources.getDrawable(context, R.drawable.action_button_selector)
                if (dstDrawable != null) {
                    // Constant states differ, so compare the rendered pixels instead
                    val width = max(currentBackground.intrinsicWidth, 1)
                    val height = max(currentBackground.intrinsicHeight, 1)
                    val bitmap2 = drawableToBitmap(dstDrawable, width, height)
                    val bitmap1 = drawableToBitmap(currentBackground, width, height)
                    if (bitmap1.sameAs(bitmap2)) {
                        background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                        return
                    }
                }
            }
            // This line runs when the reference drawable is missing or the rendered pixels differ.
            // The tint then shows the secondary shade when pressed, selected or checked, the base
            // color when enabled, and the desaturated color when disabled.
            backgroundTintList = createColorStateList(color, null)
        }
    } else {
        val colorDrawable: StateListDrawable = StateListDrawable()
        val defaultDrawable: Drawable
        val secondaryColorDrawable: Drawable
        val disabledColorDrawable: Drawable
        if (cornerRadius == null) {
            defaultDrawable = ColorDrawable(color)
            secondaryColorDrawable = ColorDrawable(getSelectorSecondaryColor(color))
            disabledColorDrawable = ColorDrawable(getDisabledColor(color))
        } else {
            defaultDrawable = GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                setColor(color)
            }

            secondaryColorDrawable = GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                setColor(getSelectorSecondaryColor(color))
            }

            disabledColorDrawable = GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                this.setColor(getDisabledColor(color))
            }
        }
        // StateListDrawable also uses the first matching entry, so the pressed, selected and
        // checked states must come before plain enabled. Otherwise a pressed, enabled button would
        // show the default color.
        colorDrawable.addState(intArrayOf(android.R.attr.state_pressed), secondaryColorDrawable)
        colorDrawable.addState(intArrayOf(android.R.attr.state_selected), secondaryColorDrawable)
        colorDrawable.addState(intArrayOf(android.R.attr.state_checked), secondaryColorDrawable)
        colorDrawable.addState(intArrayOf(android.R.attr.state_enabled), defaultDrawable)
        colorDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledColorDrawable)
        background = colorDrawable
    }
}

/**
 * Mutating the wrapper keeps the tint from spreading to other drawables that share the same
 * constant state. The receiver is returned, so callers keep the same instance.
 */
fun Drawable.applyTintColorOnDrawable(@ColorInt color: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    wrappedDrawable.mutate()
    DrawableCompat.setTint(wrappedDrawable, color)
    return this
}

fun drawableToBitmap(
    drawable: Drawable, width: Int, height: Int
): Bitmap {
    // A BitmapDrawable that already has the requested size returns its own bitmap, not a copy.
    // Otherwise it is drawn at its current bounds into a new ARGB_8888 bitmap.
    if (drawable is BitmapDrawable) {
        if (drawable.intrinsicWidth == width && drawable.intrinsicHeight == height) return drawable.bitmap
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(result))
        return result
    }
    // getBounds returns the drawable's own Rect, which setBounds overwrites, so the bounds are
    // copied first. They are restored after drawing so the caller's layout is not changed.
    val region = drawable.bounds.let {
        Rect(
            it.left, it.top, it.right, it.bottom
        )
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    drawable.bounds = region
    return bitmap
}

/**
 * Both factors multiply an HSV component in 0..1, so results stay in range.
 */
const val SECONDARY_COLOR_FACTOR = 0.84f
const val DISABLE_COLOR_FACTOR = 0.40f

const val SYSTEM_FONT_FAMILY = "systemDefault"

/**
 * The order of states matters because the first match wins. For example, with base 0xFF2196F3 and
 * no selectColor, pressed, selected and checked get the value scaled by 0.84, enabled gets the
 * base, and disabled gets saturation times 0.40.
 */
private fun createColorStateList(
    defaultStatePressColor: Int,
    selectColor: Int?
): ColorStateList {
    val secondColor = selectColor ?: getSelectorSecondaryColor(defaultStatePressColor)
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled)
    )
    val colors = intArrayOf(
        secondColor,
        secondColor,
        secondColor,
        defaultStatePressColor,
        getDisabledColor(defaultStatePressColor)
    )
    return ColorStateList(states, colors)
}

/**
 * The extension function and this wrapper would both appear to Java as taking a View and an int,
 * so JvmName gives this one a distinct name.
 */
@JvmName("applyColorOnButtonOf")
fun applyColorOnButton(view: View, @ColorInt color: Int) = view.applyColorOnButton(color)

/**
 * This follows the same naming scheme so Java can call the TextView extension with an explicit
 * receiver argument.
 */
@JvmName("applyTextColorOf")
fun applyTextColor(textView: TextView, @ColorInt color: Int) = textView.applyTextColor(color)
