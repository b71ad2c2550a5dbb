package group.flowbird.mpp.fragments.more

import group.flowbird.mpp.R
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.model.pojo.Country

open class LegalReferencesListFragment(override val trackScreenNameResId: Int? = null) : WebViewStaticListFragment() {

    override val headerStringResId: Int = R.string.mpp_inst_legal_refs

    override fun initList(country: Country?): ArrayList<ListItemModel> {
        val list = ArrayList<ListItemModel>()
        // Entries are only listed for a logged-in customer
        if (flowbirdRepository.accountRepository.currentCustomer != null) {
            // getEulaUrl falls back to a translated default, so this row can appear even when
            // country is null.
            getEulaUrl(country)?.let {
                list.add(StaticListItemModel(R.drawable.ic_inst_legal, R.string.mpp_inst_eula, {
                    onUrlClick(it)
                }, uiParams.getPrimaryIcon100(), true))
            }
            country?.legalReferencies?.let {
                list.add(StaticListItemModel(R.drawable.ic_legal_refs, R.string.mpp_inst_legal_refs, {
                    onUrlClick(it)
                }, uiParams.getPrimaryIcon100(), true))
            }

            getPrivacyUrl(country)?.let {
                list.add(StaticListItemModel(R.drawable.ic_inst_shield, R.string.mpp_inst_privacy_policy, {
                    onUrlClick(it)
                }, uiParams.getPrimaryIcon100(), true))
            }
            // A disclaimer that is null or empty yields no row.
            country?.disclaimer?.takeIf { it.isNotEmpty() }?.let { url ->
                list.add(StaticListItemModel(R.drawable.ic_inst_disclaimer, R.string.mpp_inst_disclaimer, {
                    onUrlClick(url)
                }, uiParams.getPrimaryIcon100(), true))
            }
            country?.copyright?.takeIf { it.isNotEmpty() }?.let { url ->
                list.add(StaticListItemModel(R.drawable.ic_copyright, R.string.mpp_inst_copyright, {
                    onUrlClick(url)
                }, uiParams.getPrimaryIcon100(), true))
            }
        }
        return list
    }
}
