/*
 * Static list screen with a single Facebook entry that navigates to AccountFacebookFragment
 * through the screen manager.
 */
package group.flowbird.mpp.fragments.account

import androidx.compose.runtime.internal.StabilityInferred

import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.BaseStaticListFragment
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.model.pojo.Country

@StabilityInferred(parameters = 1)
class SocialNetworks(override val trackScreenNameResId: Int? = null) : BaseStaticListFragment() {

    override val headerStringResId: Int = R.string.socialNetworks_header

    /**
     * The country argument is not used. The same one-item list is returned for every country.
     */
    override fun initList(country: Country?): ArrayList<ListItemModel> {
        return arrayListOf(
                StaticListItemModel(
                        R.drawable.customer_account_social_facebook_icon,
                        R.string.socialNetworks_facebookButtonTitle,
                        {
                            // Navigation is skipped when screenManager is null. The target is
                            // identified by its class's canonical name.
                            screenManager?.goToFragment(AccountFacebookFragment::class.java.canonicalName)
                        },
                        uiParams.primaryIcon100
                )
        )
    }

}
