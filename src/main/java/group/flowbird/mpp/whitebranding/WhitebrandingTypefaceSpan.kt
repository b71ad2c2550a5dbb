/*
 * Applies a ready Typeface to a span for both drawing and measuring, so measured widths match the
 * drawn text.
 */
package group.flowbird.mpp.whitebranding

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text with the given Typeface (the brand font).
 */
class WhitebrandingTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Styles asked for that the typeface lacks: an old BOLD|ITALIC (3) over a plain typeface
        // (0) gives 3, so both are faked.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
