package group.flowbird.mpp.model.card

import android.webkit.WebResourceRequest
import android.webkit.WebView
import group.flowbird.mpp.enumeration.CardType
import group.flowbird.mpp.model.pojo.payment.PaymentServiceProvider
import group.flowbird.mpp.payments.DataProcessJSI
import okhttp3.OkHttpClient

/**
 * The PSP a card is registered with in the web form: the card types it accepts, and how its form
 * pages are followed.
 */
open class PaymentProvider(val paymentServiceProvider: PaymentServiceProvider) {

    /**
     * The accepted card types the app knows, in the PSP's order.
     */
    val cards: List<CardType> = paymentServiceProvider.cardTypes.orEmpty().mapNotNull { CardType.findByCardType(it) }

    /**
     * True when the provider handles the request itself; the web view then loads it as it is.
     * The form pages of a PSP are not intercepted by default.
     */
    open fun webViewRequestInterception(
        view: WebView,
        request: WebResourceRequest?,
        javaScriptInterface: DataProcessJSI?,
        httpClient: OkHttpClient
    ): Boolean = false

    /**
     * The form's content after submission: the card is added when the PSP's page reports success.
     */
    open fun isCardAddingSuccessfull(formContent: String?): Boolean =
        formContent?.let { Regex("\\b$SUCCESS_STATUS\\b", RegexOption.IGNORE_CASE).containsMatchIn(it) } == true

    companion object {
        const val SUCCESS_STATUS = "success"
    }
}
