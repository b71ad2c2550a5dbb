package group.flowbird.transit.utils.view

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.toSpannable
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.transit.utils.OnUrlClickHandler

/**
 * A disabled view is also dimmed.
 */
fun setEnableView(view: View, enable: Boolean) {
    view.isEnabled = enable
    view.alpha = if (enable) 1f else 0.5f
}

@JvmName("setEnableViewExt")
fun View.setEnableView(enable: Boolean) = setEnableView(this, enable)

fun View.setVisibleView(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the text with its links in the theme's link colour; a link's address goes to the handler,
 * or is left to the system without one.
 */
fun TextView.applyLinkFeatures(uiParams: UiParams, text: Spanned?, handler: OnUrlClickHandler?) {
    setLinkTextColor(uiParams.textActionColor)
    val spannable = text?.toSpannable()
    if (spannable != null && handler != null) {
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = handler.onUrlClick(span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
