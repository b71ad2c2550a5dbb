package group.flowbird.mpp.whitebranding.ui.dynamic.setters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Helpers that build themed drawables, colour lists and bitmaps.
 */
object UiParamsSetter {
    private val DISABLED = intArrayOf(-android.R.attr.state_enabled)

    @JvmStatic
    fun applyTextActionColor(textView: TextView, uiParams: UiParams) = textView.setTextColor(uiParams.textActionColor)

    /** Draws the view (measured to its content when it is not laid out yet) into a bitmap. */
    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A rounded box filled with fillColor and outlined with borderColor. */
    @JvmStatic
    fun getBorderBackgroundDrawable(context: Context, @ColorInt borderColor: Int, @ColorInt fillColor: Int): Drawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            setColor(fillColor)
            setStroke((density).toInt().coerceAtLeast(1), borderColor)
            cornerRadius = 4 * density
        }
    }

    /** The colour, faded when the view is disabled. */
    @JvmStatic
    fun getOutlinedColorStateList(@ColorInt color: Int): ColorStateList =
        ColorStateList(arrayOf(DISABLED, intArrayOf()), intArrayOf(ColorUtils.setAlphaComponent(color, 0x61), color))

    /** The drawable tinted with the colour, faded when its view is disabled. */
    @JvmStatic
    fun getStateDrawable(context: Context?, @DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? {
        val drawable = context?.let { AppCompatResources.getDrawable(it, drawableRes) } ?: return null
        return DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTintList(it, getOutlinedColorStateList(color)) }
    }
}
