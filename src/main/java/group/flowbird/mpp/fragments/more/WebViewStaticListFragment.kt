/*
 * Shared base for the static link lists. It resolves EULA and privacy URLs, preferring the
 * country's value over a translated default, and it routes row taps either to a PDF download or to
 * SimpleWebViewActivity. Subclasses build their rows in initList and wire each click to
 * onUrlClick, or to TrackableWebViewClickListener when taps should also be reported as analytics
 * events. Web pages open with overview mode off unless a subclass overrides
 * isLoadWithOverviewMode.
 */
package group.flowbird.mpp.fragments.more

import android.content.Context
import android.content.res.Resources
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.SimpleWebViewActivity
import group.flowbird.mpp.fragments.BaseStaticListFragment
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.utils.NavigationUtils

abstract class WebViewStaticListFragment : BaseStaticListFragment() {

    /**
     * A non-empty termAndConditions from the country wins. Otherwise the translated
     * mpp_app_terms_url is used, and an empty result becomes null so callers drop the row.
     * Example: termAndConditions "" with a non-empty resource returns the resource.
     */
    protected fun getEulaUrl(country: Country?) : String? {
        country?.termAndConditions?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val url = getTranslatedString(R.string.mpp_app_terms_url)
        return if (url.isNotEmpty()) url else null
    }

    /**
     * Uses the same precedence as getEulaUrl, with personalDataPolicy first and
     * mpp_app_privacy_url as the fallback.
     */
    protected fun getPrivacyUrl(country: Country?) : String? {
        country?.personalDataPolicy?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val url = getTranslatedString(R.string.mpp_app_privacy_url)
        return if (url.isNotEmpty()) url else null
    }

    /**
     * Does nothing when the fragment has no activity or the url is null. URLs that
     * NavigationUtils.isPdfUrl accepts are downloaded; all others open in SimpleWebViewActivity.
     */
    fun onUrlClick(url: String?) {
        (activity as AbstractActivity?)?.let { activity ->
            url?.let {
                if (NavigationUtils.isPdfUrl(it)) {
                    NavigationUtils.startDownloadPdfByUrl(activity, it)
                } else {
                    startWebViewActivity(activity, it, isLoadWithOverviewMode())
                }
            }
        }
    }

    fun startWebViewActivity(context: Context, url: String, loadWithOverviewMode: Boolean) {
        context.startActivity(SimpleWebViewActivity.getIntent(context, url, loadWithOverviewMode))
    }

    /**
     * Hook for subclasses; the default false is passed to SimpleWebViewActivity for every page
     * opened through onUrlClick.
     */
    protected open fun isLoadWithOverviewMode() : Boolean {
        return false;
    }

    /**
     * Declared inner so that trackClick can reach the fragment's getString and trackEvent.
     */
    inner class TrackableWebViewClickListener : OnWebViewItemClickListener {

        private val trackLabelResId: Int

        constructor(
            context: Context,
            trackLabelResId: Int,
            url: String? = null,
            urlResId: Int = 0,
            isURLFormat: Boolean = false,
            pdfDetectedBehavior: (() -> Unit)? = null
        ) : super(
            context,
            url,
            urlResId,
            isURLFormat,
            pdfDetectedBehavior
        ) {
            this.trackLabelResId = trackLabelResId
        }

        /**
         * These convenience overloads fill in the primary constructor's defaults. The String? form
         * leaves urlResId at 0 and isURLFormat false, and neither overload passes a PDF handler.
         */
        constructor(context: Context, trackLabelResId: Int, url: String? = null) : this(
            context,
            trackLabelResId,
            url,
            0,
            false
        )

        constructor(context: Context, trackLabelResId: Int, urlResId: Int = 0, isURLFormat: Boolean = false) : this(
            context,
            trackLabelResId,
            null,
            urlResId,
            isURLFormat
        )

        /**
         * Category and action come from fixed resources; only the label differs from row to row.
         */
        private fun trackClick(trackLabelResId: Int) {
            try {
                val eventCategory = getString(R.string.mpp_analytics_inst_category)
                val eventAction = getString(R.string.mpp_analytics_inst_open_link)
                val eventLabel = getString(trackLabelResId)
                trackEvent(eventCategory, eventAction, eventLabel)
            }
            catch (e: Resources.NotFoundException) {
                // A label that cannot be resolved is not tracked
            }
        }

        override fun onClick() {
            // The base click runs first, so the link still opens when the label lookup fails and
            // no event is recorded.
            super.onClick()
            trackClick(trackLabelResId)
        }

    }


}
