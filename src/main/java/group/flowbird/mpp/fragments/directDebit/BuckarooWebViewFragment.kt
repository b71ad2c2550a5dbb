package group.flowbird.mpp.fragments.directDebit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.fragments.AbstractFragment
import group.flowbird.mpp.fragments.thank_you.ThankYouDirectDebitValidationFragment
import group.flowbird.mpp.model.directDebit.IBanRedirect

/**
 * The bank's page where the customer validates the direct debit mandate (the "iban_redirect"
 * argument). When the bank sends the customer back to the return address, the validation is done
 * and the thank-you screen follows.
 */
class BuckarooWebViewFragment : AbstractFragment() {

    private val redirect: IBanRedirect?
        get() = arguments?.getParcelable("iban_redirect")

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val webView = WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onReturned(request.url.toString())
            }
            redirect?.redirectUrl?.let { loadUrl(it) }
        }
        return ViewBinding { webView }
    }

    /** True, and on to the thank-you screen, once the url is the bank's return address. */
    private fun onReturned(url: String): Boolean {
        val returnUrl = redirect?.returnUrl
        if (returnUrl.isNullOrEmpty() || !url.startsWith(returnUrl)) return false
        flowbirdRepository.accountRepository.setIBanRedirect(null)
        screenManager?.goToFragment(ThankYouDirectDebitValidationFragment::class.java.canonicalName, null, true)
        return true
    }
}
