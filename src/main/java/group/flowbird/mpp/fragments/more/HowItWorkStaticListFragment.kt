/*
 * Builds the tutorial screen's menu for WebViewStaticListFragment and supplies its header and
 * tracking-screen string resources. initList returns four static items, each with an icon, a
 * label, the primary icon color and the onClick of a listener made from a URL resource. The first
 * three items use TrackableWebViewClickListener with a stats label. The sign-up entry uses a plain
 * OnWebViewItemClickListener built from its URL.
 */
package group.flowbird.mpp.fragments.more

import group.flowbird.mpp.R
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.pojo.Country

class HowItWorkStaticListFragment : WebViewStaticListFragment() {
    override val headerStringResId: Int
        get() = R.string.general_tutorial

    override val trackScreenNameResId: Int
        get() = R.string.stats_screen_tutorial

    override fun initList(country: Country?): ArrayList<ListItemModel> {
        val responseList = ArrayList<ListItemModel>()
        val context = context
        // Without a context no listeners can be built, so an empty list is returned.
        if (context != null) {
            var listener = TrackableWebViewClickListener(
                context,
                R.string.stats_label_buy_a_ticket,
                R.string.tutorial_start_parking_url, true
            )
            // listener::onClick is a bound reference evaluated at this point, so this item keeps
            // the first listener even after the var is reassigned below.
            responseList.add(
                StaticListItemModel(
                    R.drawable.ico_other_startanewparking,
                    R.string.tutorial_menu_create_ticket_label,
                    listener::onClick,
                    uiParams.getPrimaryIconColor()
                )
            )

            listener = TrackableWebViewClickListener(
                context,
                R.string.stats_label_extend_a_ticket,
                R.string.tutorial_extend_ticket_url, true
            )
            responseList.add(
                StaticListItemModel(
                    R.drawable.ico_pgfaq_pointille_clock_car,
                    R.string.tutorial_menu_extend_ticket_label,
                    listener::onClick,
                    uiParams.getPrimaryIconColor()
                )
            )

            listener = TrackableWebViewClickListener(
                context,
                R.string.stats_label_my_account,
                R.string.faq_account_url, true
            )
            responseList.add(
                StaticListItemModel(
                    R.drawable.ico_profil_pink,
                    R.string.faq_menu_my_account_label,
                    listener::onClick,
                    uiParams.getPrimaryIconColor()
                )
            )

            // The sign-up entry is built without a stats label, unlike the three items above.
            val signupListener = OnWebViewItemClickListener.Builder(context)
                .setUrl(R.string.tutorial_signup_url, true).build()
            responseList.add(
                StaticListItemModel(
                    R.drawable.ico_profil_pink,
                    R.string.authent_authent_register_button_label,
                    signupListener::onClick,
                    uiParams.getPrimaryIconColor()
                )
            )
        }

        return responseList
    }
}
