/*
 * Lists transit links taken from the country: one row per non-null field, in the order bus
 * service, ferry, scooter. A null country gives an empty list.
 */
package group.flowbird.mpp.fragments.more

import group.flowbird.mpp.R
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.model.pojo.Country

class TransitServicesListFragment(override val trackScreenNameResId: Int? = null) : WebViewStaticListFragment() {
    override val headerStringResId: Int = R.string.mpp_inst_transit_services

    override fun initList(country: Country?): ArrayList<ListItemModel> {
        val list = ArrayList<ListItemModel>()
        // Only null skips a row; an empty string still adds one, and tapping it passes that string
        // to onUrlClick.
        country?.ecatBusService?.let {
            list.add(StaticListItemModel(R.drawable.ic_help, R.string.mpp_inst_support, {
                onUrlClick(it)
            }, uiParams.getPrimaryIcon100(), true))
        }

        country?.bayCruisesFerry?.let {
            list.add(StaticListItemModel(R.drawable.ic_ferry, R.string.mpp_inst_ferry, {
                onUrlClick(it)
            }, uiParams.getPrimaryIcon100(), true))
        }
        country?.birdScooter?.let {
            list.add(StaticListItemModel(R.drawable.ic_eco, R.string.mpp_inst_bird, {
                onUrlClick(it)
            }, uiParams.getPrimaryIcon100(), true))
        }

        return list
    }
}
