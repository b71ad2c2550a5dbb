package group.flowbird.mpp.utils

import android.text.Spanned

import androidx.core.text.HtmlCompat

object ApplicationUtils {

    /** Renders simple HTML markup (bold, font colour, line breaks) for a text view. */
    @JvmStatic
    fun formatHtmlString(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
