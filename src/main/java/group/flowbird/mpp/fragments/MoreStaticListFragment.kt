package group.flowbird.mpp.fragments

import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.more.BaseMoreStaticListFragment
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.utils.isNotNullOrEmpty

class MoreStaticListFragment : BaseMoreStaticListFragment() {
    override fun getHeaderStringResId(): Int {
        return R.string.parameters_section_name
    }

    /**
     * Rows appear in this order: app-specific items, the rate row, then EULA and privacy rows. The
     * last two appear only when the country yields a URL for them. A null country is passed
     * straight through to each lookup.
     */
    override fun initList(country: Country?): ArrayList<ListItemModel> {
        val list = ArrayList<ListItemModel>()
        list.addAll(getAppSpecificItems(country))
        list.add(StaticListItemModel(
            resImage = R.drawable.more_rate,
            resLabel = R.string.rate_my_app,
            actionV2 = {
                onTrackEvent(getString(2131952077))
                onGooglePlayOpenClick()
            },
            iconColor = uiParams.primaryIcon100,
            divider = true
        ))
        // When getEulaUrl returns null, no EULA row is added.
        getEulaUrl(country)?.let { eulaUrl ->
            list.add(StaticListItemModel(
                resImage = R.drawable.more_eula,
                resLabel = R.string.eula,
                actionV2 = { onUrlClick(eulaUrl) },
                iconColor = uiParams.primaryIcon100,
                divider = true
            ))
        }
        // The privacy row is the last row, so it alone gets extra spacing under its divider.
        getPrivacyUrl(country)?.let { privacyUrl ->
            list.add(StaticListItemModel(
                resImage = R.drawable.more_data_protection,
                resLabel = R.string.data_protection_policy,
                actionV2 = { onUrlClick(privacyUrl) },
                iconColor = uiParams.primaryIcon100,
                divider = true,
                spaceUnderDivider = 2
            ))
        }
        return list
    }

    override fun getAppSpecificItems(currentCountry: Country?): ArrayList<StaticListItemModel> {
        return ArrayList<StaticListItemModel>().also { list ->
            val customer = flowbirdRepository.accountRepository.getCurrentCustomer()
            // With no current customer the returned list is empty, so neither FAQ nor tutorial is
            // shown.
            if (customer != null) {
                if (uiParams.isFaqFeatureEnabled) {
                    // The URL is chosen once, when the list is built. A non-empty country faq
                    // wins; otherwise the translated default link is used.
                    val faqListener = OnWebViewItemClickListener.Builder(requireContext()).setUrl(
                        if (currentCountry?.faq.isNotNullOrEmpty()) currentCountry!!.faq!! else getTranslatedString(
                            R.string.faq_link
                        )
                    )
                        .setLoadWithOverviewMode(isLoadWithOverviewMode())
                        .build()
                    list.add(
                        StaticListItemModel(
                            resImage = R.drawable.more_faq,
                            resLabel = R.string.more_faq,
                            actionV2 = { faqListener.onClick(null) },
                            iconColor = uiParams.primaryIcon100
                        ),
                    )
                }

                list.add(
                    StaticListItemModel(
                        resImage = R.drawable.parameters_tutoriel,
                        resLabel = R.string.tutorial_section_name,
                        actionV2 = { onTutorialClick() },
                        iconColor = uiParams.primaryIcon100
                    )
                )
            }
        }
    }

    override fun isLoadWithOverviewMode() = true
}
