/*
 * Builds the rows of the FAQ screen, choosing between two fixed sets of entries depending on
 * whether app analytics is enabled in uiParams. Each row is a StaticListItemModel that pairs an
 * icon, a title resource and a click handler. In the plain set the handlers come from
 * OnWebViewItemClickListener builders; in the analytics set they come from
 * TrackableWebViewClickListener, which also records an event on each tap. The country argument is
 * never read, so the list depends only on configuration and on the fragment being attached.
 */
package group.flowbird.mpp.fragments.more

import android.content.Intent
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.OnboardingActivity
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.pojo.Country

class FAQStaticListFragment : WebViewStaticListFragment() {

    /**
     * Screen name resource reported for analytics; here it is fixed, while the sibling list
     * fragments take it as a constructor value.
     */
    override val trackScreenNameResId: Int = R.string.mpp_analytics_screen_name_faq

    override val headerStringResId: Int
        get() = R.string.mpp_inst_faq

    override fun initList(country: Country?): ArrayList<ListItemModel> {
        val list = ArrayList<ListItemModel>()
        // With no context the list comes back empty, since every row needs a context to build its
        // listener.
        context?.let { context ->
            if (!uiParams.isAppAnalyticsEnabled) {
                // FAQ menu screen without analytics tracking
                var item = OnWebViewItemClickListener.Builder(context).setUrl(R.string.mpp_app_faq_url).build()
                list.add(StaticListItemModel(R.drawable.ic_inst_parking, R.string.mpp_inst_faq, item::onClick, uiParams.getPrimaryIcon100()))

                item = OnWebViewItemClickListener.Builder(context).setUrl(R.string.mpp_app_support_url).build()
                list.add(StaticListItemModel(R.drawable.ic_webview, R.string.mpp_inst_support, item::onClick, uiParams.getPrimaryIcon100()))

                item = OnWebViewItemClickListener.Builder(context).setUrl(R.string.mpp_app_privacy_url).build()
                list.add(StaticListItemModel(R.drawable.ic_webview, R.string.mpp_inst_terms_and_conditions, item::onClick, uiParams.getPrimaryIcon100()))

                // This row uses a literal address instead of a string resource, so it does not
                // vary by locale or resource configuration.
                item = OnWebViewItemClickListener.Builder(context).setUrl("https://docs.google.com/document/d/1QunOeBwa-x_cf28MtcVc4iEt2v6auuYYX_OU8K3ck4Q/pub?embedded=true").build()
                list.add(StaticListItemModel(R.drawable.ic_webview, R.string.mpp_inst_eula, item::onClick, uiParams.getPrimaryIcon100()))

                item = OnWebViewItemClickListener.Builder(context).setUrl(R.string.mpp_app_contact_url).build()
                list.add(StaticListItemModel(R.drawable.ic_location, R.string.mpp_inst_contact, item::onClick, uiParams.getPrimaryIcon100()))

                // This last row opens OnboardingActivity instead of a web page; the captured
                // context only builds the Intent, and the fragment's own startActivity launches
                // it.
                list.add(StaticListItemModel(R.drawable.ic_key, R.string.mpp_settings_pin_next_step_password_expired_title, {
                    startActivity(Intent(context, OnboardingActivity::class.java))
                }, uiParams.getPrimaryIcon100()))
            }
            else {
                // Analytics FAQ menu screen
                var item = TrackableWebViewClickListener(context, R.string.mpp_analytics_label_faq, R.string.mpp_app_faq_url, true)
                list.add(StaticListItemModel(R.drawable.ic_faq, R.string.mpp_app_faq_title, item::onClick, uiParams.getPrimaryIcon100()))

                item = TrackableWebViewClickListener(context, R.string.mpp_analytics_label_support, R.string.mpp_app_help_support_url, true)
                list.add(StaticListItemModel(R.drawable.ic_support, R.string.mpp_inst_help_and_support, item::onClick, uiParams.getPrimaryIcon100()))

                item = TrackableWebViewClickListener(context, R.string.mpp_analytics_label_terms, R.string.mpp_app_terms_conditions_url, true)
                list.add(StaticListItemModel(R.drawable.ic_t_c, R.string.mpp_inst_terms_and_conds, item::onClick, uiParams.getPrimaryIcon100()))

                // The privacy row takes its URL from the inst_privacy_policy_file resource,
                // through the same tracked listener as the other rows.
                item = TrackableWebViewClickListener(context, R.string.mpp_analytics_label_privacy, R.string.inst_privacy_policy_file, true)
                list.add(StaticListItemModel(R.drawable.ic_handshake, R.string.mpp_app_privacy_policy_title, item::onClick, uiParams.getPrimaryIcon100()))
            }
        }

        return list
    }
}
