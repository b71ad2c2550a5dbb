/*
 * Serves a payment WebView's resource loads through the OkHttp client passed in, so that client's
 * TLS settings apply to each fetched page resource. Main-frame requests, and CyberSource requests
 * once the page's form shows the card was added, go to handleCyberSourceResponse. Requests the
 * payment provider claims return null. Any other request is replayed with OkHttp and its response
 * is handed back to the WebView, with the listener told of each load or failure.
 */
package group.flowbird.mpp.utils.pinning

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import group.flowbird.mpp.interfaces.BankingCardWebViewClient
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.model.card.PaymentProvider
import group.flowbird.mpp.payments.DataProcessJSI

import java.net.URL
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SecureWebViewClient(
    httpClient: OkHttpClient,
    paymentProvider: PaymentProvider,
    listener: BankingCardWebViewClient.BankingCardProcessingListener? = null,
    javaScriptInterface: DataProcessJSI? = null,
    screenManager: ScreenManager?,
    onHideProgressDialog: (() -> Unit)? = null
) : BankingCardWebViewClient(httpClient, paymentProvider, listener, javaScriptInterface, screenManager, onHideProgressDialog) {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        Log.d("SecureWebViewClient", request?.url.toString())
        // checkCardAdded is evaluated only when isCyberSourceCard is true, so the blocking script
        // call runs for CyberSource requests alone.
        return if ((this.isCyberSourceCard(request) && this.checkCardAdded(view)) || request?.isForMainFrame == true) {
            this.handleCyberSourceResponse(view)
        } else if (this.paymentProvider.webViewRequestInterception(view, request, javaScriptInterface, httpClient)) {
            null
        } else if (request != null) {
            // This is declared outside the try so the catch can close the body of a response that
            // was received before a later step threw.
            var openResponse: Response? = null
            try {
                val url = URL(request.url.toString())
                val okHttpRequestBuilder = Request.Builder().url(url)
                    .method(request.method, null)

                request.requestHeaders?.let { headers: Map<String, String> ->
                    okHttpRequestBuilder.headers(headers.toHeaders())
                }

                val response = httpClient.newCall(okHttpRequestBuilder.build()).execute()
                openResponse = response
                val responseHeaders = mutableMapOf<String, String>()
                // The result is a map, so a header repeated under one name keeps a single value.
                for (headerName in response.headers.names()) {
                    response.headers[headerName]?.let {
                        responseHeaders[headerName] = it
                    }
                }
                // The open stream goes to the WebView as the resource body, so the response is not
                // closed on the success path.
                val responseBody = response.body!!.byteStream()
                // WebResourceResponse rejects an empty reason phrase, which HTTP/2 responses carry.
                val reasonPhrase = response.message.ifEmpty { "OK" }

                // A response without Content-Type is labelled as text/html in utf-8.
                val webResourceResponse =
                    response.header(HEADER_CONTENT_TYPE)?.let {
                        WebResourceResponse(
                            ContentTypeParser.getMimeType(it),
                            ContentTypeParser.getCharset(it),
                            response.code,
                            reasonPhrase,
                            responseHeaders,
                            responseBody
                        )
                    } ?: WebResourceResponse(
                        "text/html",
                        "utf-8",
                        response.code,
                        reasonPhrase,
                        responseHeaders,
                        responseBody
                    )
                listener?.onWebResourceLoaded(view, url.toString(), webResourceResponse)
                webResourceResponse
            } catch (e: Exception) {
                // Any failure, from URL parsing through the call to building the response, is
                // logged, its open body is closed and the listener is told the resource was
                // blocked.
                e.message?.let { Log.w("SecureWebViewClient", it) }
                openResponse?.body?.close()
                listener?.onOnWebResourceBlocked(view, e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Runs the form check on the UI thread and blocks the caller on the latch until the script
     * callback fires. It must not be called from the UI thread, which would then wait on itself.
     * It returns false when no activity context is found.
     */
    private fun checkCardAdded(view: WebView):Boolean {
        val isCardAdded = Ref.BooleanRef()
        val scriptDone = CountDownLatch(1)
        val activity = getWebViewActivityContext(view) ?: return false
        activity.runOnUiThread {
            view.evaluateJavascript("(function(){return document.getElementsByTagName('form')[0].innerHTML;})();") { s ->
                try {
                    isCardAdded.element = paymentProvider.isCardAddingSuccessfull(s)
                } finally {
                    // Counting down in finally releases the waiting thread even if
                    // isCardAddingSuccessfull throws.
                    scriptDone.countDown()
                }
            }
        }
        scriptDone.await()
        return isCardAdded.element
    }

    companion object {
        const val HEADER_CONTENT_TYPE = "Content-Type"
    }
}
