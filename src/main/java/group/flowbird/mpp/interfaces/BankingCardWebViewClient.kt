package group.flowbird.mpp.interfaces

import android.app.Activity
import android.content.ContextWrapper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import group.flowbird.mpp.Constants
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.model.card.PaymentProvider
import group.flowbird.mpp.payments.DataProcessJSI

import okhttp3.OkHttpClient

/**
 * The web view client of the card registration form of a payment provider (PSP).
 */
abstract class BankingCardWebViewClient(
    protected val httpClient: OkHttpClient,
    protected val paymentProvider: PaymentProvider,
    protected val listener: BankingCardProcessingListener?,
    protected val javaScriptInterface: DataProcessJSI?,
    protected val screenManager: ScreenManager?,
    private val onHideProgressDialog: (() -> Unit)?
) : WebViewClient() {

    /** Told of every page resource loaded for the form, and of those that could not be. */
    interface BankingCardProcessingListener {
        fun onWebResourceLoaded(view: WebView, url: String, response: WebResourceResponse)
        fun onOnWebResourceBlocked(view: WebView, exception: Exception)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        hideProgress()
    }

    /** A request to the CyberSource card form. */
    protected fun isCyberSourceCard(request: WebResourceRequest?): Boolean =
        request?.url?.host?.contains(Constants.PaymentProvider.KEY_PAYMENT_PROVIDER_CYBERSOURCE, ignoreCase = true) == true

    /**
     * The CyberSource page is left to the web view (null answer); the progress shown while it
     * loads is closed.
     */
    protected fun handleCyberSourceResponse(view: WebView): WebResourceResponse? {
        getWebViewActivityContext(view)?.runOnUiThread { hideProgress() }
        return null
    }

    /** The activity showing the web view, unwrapping its context. */
    protected fun getWebViewActivityContext(view: WebView): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun hideProgress() {
        onHideProgressDialog?.invoke() ?: screenManager?.hideProgressDialog()
    }
}
