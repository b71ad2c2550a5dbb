/*
 * Builds the rows of the "more" settings list shown under the parameters header. The rows are
 * added in this order: the app-specific rows, then the rate-app row, then the EULA and privacy
 * rows when the country supplies those URLs. Each row is a StaticListItemModel that pairs an icon
 * and a text with a click lambda. The lambda calls base-class helpers such as onUrlClick and
 * onTrackEvent. Every icon uses the primaryIcon100 color from uiParams.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.more.BaseMoreStaticListFragment
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.utils.isNotNullOrEmpty

class MoreStaticListFragment : BaseMoreStaticListFragment() {
    override val headerStringResId: Int
        get() = R.string.parameters_section_name

    /**
     * The rate row is always present. The EULA and privacy rows depend on getEulaUrl and
     * getPrivacyUrl, which both take the same country, so a null country can still yield rows if
     * those getters fall back.
     */
    override fun initList(country: Country?): ArrayList<ListItemModel> {
        val list = ArrayList<ListItemModel>()
        list.addAll(getAppSpecificItems(country))
        list.add(StaticListItemModel(
            iconId = R.drawable.more_rate,
            textId = R.string.rate_my_app,
            action = {
                onTrackEvent(getString(R.string.event_rate_app_more))
                onGooglePlayOpenClick()
            },
            iconColor = uiParams.primaryIcon100
        ))
        // A null URL drops the EULA row completely rather than showing a row that does nothing.
        getEulaUrl(country)?.let { eulaUrl ->
            list.add(StaticListItemModel(
                iconId = R.drawable.more_eula,
                textId = R.string.eula,
                action = { onUrlClick(eulaUrl) },
                iconColor = uiParams.primaryIcon100
            ))
        }
        // The privacy row is the last row.
        getPrivacyUrl(country)?.let { privacyUrl ->
            list.add(StaticListItemModel(
                iconId = R.drawable.more_data_protection,
                textId = R.string.data_protection_policy,
                action = { onUrlClick(privacyUrl) },
                iconColor = uiParams.primaryIcon100
            ))
        }
        return list
    }

    /**
     * Returns an empty list when no customer is signed in, so guests see neither the FAQ row nor
     * the tutorial row. With a customer present, the list is FAQ then tutorial, and FAQ appears
     * only when uiParams enables it.
     */
    override fun getAppSpecificItems(currentCountry: Country?): ArrayList<StaticListItemModel> {
        return ArrayList<StaticListItemModel>().also { list ->
            val customer = flowbirdRepository.accountRepository.getCurrentCustomer()
            if (customer != null) {
                if (uiParams.isFaqFeatureEnabled) {
                    // The FAQ URL is the country's faq when it is neither null nor empty;
                    // otherwise it is the translated faq_link string. For example, a null country
                    // or a country with an empty faq falls back to faq_link. The listener is built
                    // once, so the URL is fixed when the list is created.
                    val faqListener = OnWebViewItemClickListener.Builder(requireContext()).setUrl(
                        if (currentCountry?.faq.isNotNullOrEmpty()) currentCountry!!.faq!! else getTranslatedString(
                            R.string.faq_link
                        )
                    )
                        .setLoadWithOverviewMode(isLoadWithOverviewMode())
                        .build()
                    list.add(
                        StaticListItemModel(
                            iconId = R.drawable.more_faq,
                            textId = R.string.more_faq,
                            action = { faqListener.onClick() },
                            iconColor = uiParams.primaryIcon100
                        ),
                    )
                }

                list.add(
                    StaticListItemModel(
                        iconId = R.drawable.parameters_tutoriel,
                        textId = R.string.tutorial_section_name,
                        action = { onTutorialClick() },
                        iconColor = uiParams.primaryIcon100
                    )
                )
            }
        }
    }

    /**
     * Passed to the FAQ web view builder above, so FAQ pages load in overview mode.
     */
    override fun isLoadWithOverviewMode() = true
}
