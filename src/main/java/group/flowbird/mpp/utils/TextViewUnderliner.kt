package group.flowbird.mpp.utils

import android.graphics.Paint
import android.widget.TextView

/** Underlines a text view's text, so it reads as a link. */
class TextViewUnderliner(private val textView: TextView) {

    fun underline() {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
