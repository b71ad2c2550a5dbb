/*
 * Handles a click on an item by opening a web page in SimpleWebViewActivity, or by running a
 * callback when the url is detected as a PDF. The target url is resolved once, at construction,
 * from an explicit string or from a string resource. A resource can be used as it is or as a
 * format that gets the language code and a host prefix. The nested Builder gathers the same inputs
 * and creates the listener.
 */
package group.flowbird.mpp.listeners

import android.content.Context
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.SimpleWebViewActivity
import group.flowbird.mpp.utils.NavigationUtils

/**
 * Click listener that opens a webpage, or runs [pdfDetectedBehavior] when the url points to a PDF.
 */
open class OnWebViewItemClickListener (
    private val context: Context, webUrl: String? = null, urlResId: Int = 0, isURLFormat: Boolean = false, private val pdfDetectedBehavior: (() -> Unit)? = null,
    private val loadWithOverviewMode: Boolean = false)
{

    /**
     * Fixed after init; it is an empty string when there is no url and urlResId is 0 with
     * isURLFormat false.
     */
    private val webUrl: String
    /**
     * An explicit webUrl wins even when urlResId is also set; otherwise isURLFormat picks between
     * a host-prefixed formatted url and the plain resource string.
     */
    init {
        this.webUrl = webUrl
            ?: if (isURLFormat)
                buildFormattedUrl(context, urlResId)
            else
                getUrlFromResource(context, urlResId)
    }

    /**
     * build passes no pdfDetectedBehavior, so a listener made here does nothing in onClick for a
     * PDF url. If both setUrl overloads are called, the string url takes precedence, as in init.
     */
    class Builder(val context: Context) {

        private var url: String? = null

        private var urlResId: Int = 0

        private var urlFormat: Boolean = false

        private var loadWithOverviewMode: Boolean = false

        fun build(): OnWebViewItemClickListener {
            return OnWebViewItemClickListener(context, url, urlResId, urlFormat, loadWithOverviewMode = loadWithOverviewMode)
        }

        /**
         * Set the webpage url we want to open
         * @param urlResId Url of page
         */
        fun setUrl(urlResId: Int, isURLFormat: Boolean = false): Builder {
            this.urlResId = urlResId
            this.urlFormat = isURLFormat
            return this
        }

        /**
         * Set the webpage url we want to open
         * @param url Url of page
         */
        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun getUrl(): String? {
            return url
        }

        fun getUrlResId(): Int {
            return urlResId
        }

        fun isURLFormat(): Boolean {
            return urlFormat
        }

        fun setLoadWithOverviewMode(loadWithOverviewMode: Boolean): Builder {
            this.loadWithOverviewMode = loadWithOverviewMode
            return this
        }
    }

    private fun buildFormattedUrl(context: Context, formatResId: Int): String {
        val urlFormat = context.getString(formatResId)
        val host = context.getString(R.string.web_view_host)
        // The language code fills the format, then the host is prepended: host H with format
        // "page_%s" and code "fr" gives H + "page_fr".
        return host + urlFormat.format(context.getString(R.string.SB_language_code))
    }

    private fun getUrlFromResource(context: Context, urlResId: Int): String =
            if (urlResId == 0) ""
            else context.getString(urlResId)

    private fun openInWebView(context: Context, url: String, loadWithOverviewMode: Boolean) {
        context.startActivity(SimpleWebViewActivity.getIntent(context, url, loadWithOverviewMode)) // activity stack : keep web view on top of current activity
    }

    /**
     * Open so subclasses can replace the click. The PDF check runs on the already resolved webUrl.
     */
    open fun onClick() {
        if (NavigationUtils.isPdfUrl(webUrl)) {
            pdfDetectedBehavior?.invoke()
        } else {
            openInWebView(context, webUrl, loadWithOverviewMode)
        }
    }
}
