/*
 * Builds a web view in code and makes it the whole content. The companion's getIntent puts in the
 * URL and the overview-mode flag that onCreate reads back.
 */
package group.flowbird.mpp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import group.flowbird.mpp.Constants

/**
 * Shows the page of the URL_TO_LOAD extra in a web view, above the screen that opened it.
 */
class SimpleWebViewActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = intent.getBooleanExtra(EXTRA_OVERVIEW_MODE, false)
            // Wide view port follows the overview flag, so with the flag the page is laid out at
            // its own width and zoomed out to fit; without it both stay off.
            settings.useWideViewPort = settings.loadWithOverviewMode
        }
        setContentView(webView)
        // With no URL extra the view stays blank.
        intent.getStringExtra(Constants.BundleKey.URL_TO_LOAD)?.let { webView.loadUrl(it) }
    }

    companion object {
        private const val EXTRA_OVERVIEW_MODE = "group.flowbird.mpp.load_with_overview_mode"

        fun getIntent(context: Context, url: String, loadWithOverviewMode: Boolean = false): Intent =
            Intent(context, SimpleWebViewActivity::class.java)
                .putExtra(Constants.BundleKey.URL_TO_LOAD, url)
                .putExtra(EXTRA_OVERVIEW_MODE, loadWithOverviewMode)
    }
}
