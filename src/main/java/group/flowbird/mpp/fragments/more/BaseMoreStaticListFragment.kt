/*
 * Base fragment for the More screen, which builds a list of static menu rows, each with an icon, a
 * text and a click action. initList picks the rows from uiParams flags and the deployment country,
 * in this order: news, the subclass rows, the tutorial, then either transit services and legal
 * references or the EULA and privacy policy links, and last the Google Play row. Clicking a row
 * usually records an analytics event through onTrackEvent, then navigates, opens a web view or
 * starts an activity. The options menu is cleared, so this screen shows no menu items.
 */
package group.flowbird.mpp.fragments.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.core.os.bundleOf
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.activities.OnboardingActivity
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.isNotNullOrBlank
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.views.Popup

abstract class BaseMoreStaticListFragment : WebViewStaticListFragment() {

    override val trackScreenNameResId = R.string.analytics_screen_more
    private var headerResId = 0

    /**
     * Looks up the favourite country from the account repository and uiParams, then the
     * trademark's copy of that deployment country. The result is true unless that copy exists with
     * occupancy turned off, so an unknown country code gives true.
     */
    private val isFavouriteCountryOccupancyEnabled: Boolean
        get() {
            val favoriteCountryCode = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)

            val favoriteDeploymentCountry = TrademarkSingleton.getDeploymentCountry(favoriteCountryCode)
            if (favoriteDeploymentCountry != null) {
                return TrademarkSingleton.getTrademark()?.getDeploymentCountry(favoriteDeploymentCountry.countryCode)?.isOccupancyEnabled ?: true
            } else {
                return true
            }
        }

    protected fun onInfoClick() {
    }

    private fun openLegalReferences() {
        trackEvent(getString(R.string.analytics_category_menu_btn), getString(R.string.analytics_legal_references))
        screenManager?.goToFragment(LegalReferencesListFragment::class.java.canonicalName)
    }

    private fun openNewsWebView(deploymentCountry: Country?) {
        context?.let {
            // Nothing opens when the country is null or its news link is blank, although the row
            // is still listed whenever news display is on.
            if (deploymentCountry?.news.isNotNullOrBlank()) {
                startWebViewActivity(it, deploymentCountry?.news.toString(), false)
            }
        }
    }

    private fun isPolicyMissing(deploymentCountry: Country?): Boolean {
        // A null country counts as missing, and so does a country whose personal data policy and
        // terms are both blank; if either one is set, the legal row is shown.
        return deploymentCountry?.personalDataPolicy.isNullOrBlank() && deploymentCountry?.termAndConditions.isNullOrBlank()
    }

    public override fun initList(deploymentCountry: Country?) : ArrayList<ListItemModel> {
        val list = ArrayList<ListItemModel>()
        // Without an AbstractActivity host or a current customer, the list comes back empty,
        // without even the Google Play row.
        val parentActivity = activity as AbstractActivity? ?: return list
        val customer = flowbirdRepository.accountRepository.currentCustomer ?: return list
        // This is looked up from the customer's favourite country code, separately from the
        // deploymentCountry parameter, and is used only for the dataPrivacyActive check below.
        val country = TrademarkSingleton.getDeploymentCountry(customer.favouriteCountryCode)

        if (uiParams.isNewsDisplayEnabled) {
            val listener: () -> Unit = { onTrackEvent(getString(R.string.event_news)); openNewsWebView(deploymentCountry) }
            list.add(StaticListItemModel(R.drawable.ic_url, R.string.more_news, listener, uiParams.primaryIcon100, true))
        }

        // The subclass rows always come right after news, so this call order fixes their place in
        // the list.
        list.addAll(getAppSpecificItems(deploymentCountry))

        if (uiParams.isTutorialEnabled) {
            val listener: () -> Unit = {
                onTrackEvent(getString(R.string.event_tutorial_more))
                val bundle = Bundle()
                bundle.putBoolean("is_show_tutorial_arg", true)
                NotificationCenter.notify(5, NoTitleActivity.BottomNavData(R.id.home, bundle))
            }
            list.add(StaticListItemModel(R.drawable.ic_message, R.string.more_tutorial, listener, uiParams.primaryIcon100, false))
        }

        if (uiParams.isLegalInformationTwoStepsEnabled) {
            // The transit row appears when any one of the three transit services has a value.
            if ((deploymentCountry?.bayCruisesFerry.isNotNullOrEmpty()) ||
                (deploymentCountry?.ecatBusService.isNotNullOrEmpty()) ||
                (deploymentCountry?.birdScooter.isNotNullOrEmpty())
            ) {
                val listener: () -> Unit = { screenManager?.goToFragment(TransitServicesListFragment::class.java.canonicalName) }
                list.add(StaticListItemModel(R.drawable.ic_bus, R.string.more_trasit_services, listener, uiParams.primaryIcon100, true))
            }
            if (!isPolicyMissing(deploymentCountry)) {
                val listener: () -> Unit = {onTrackEvent(getString(R.string.event_legal_information_more)); openLegalReferences() }
                list.add(StaticListItemModel(R.drawable.ic_legal, R.string.infos_legal_references, listener, uiParams.primaryIcon100, true))
            }
        } else {
            // The EULA and privacy rows are shown directly only when the two-step legal flag is
            // off.
            val eulaUrl = this.getEulaUrl(deploymentCountry)
            if (eulaUrl != null) {
                val eulaClick: () -> Unit = { onUrlClick(eulaUrl) }
                list.add(StaticListItemModel(R.drawable.ic_eula, R.string.infos_eula_url_button, eulaClick, uiParams.primaryIcon100, true))

            }
            val privacyPolicyUrl = this.getPrivacyUrl(deploymentCountry)
            // The privacy row needs all three: a known favourite country, data privacy active on
            // that country, and a privacy URL.
            if (country != null && country.dataPrivacyActive && privacyPolicyUrl != null) {
                // With no context attached, no privacy row is added.
                context?.let {
                    val privacyPolicyAction = OpenPrivacyPolicyAction(parentActivity, privacyPolicyUrl)
                    // Without analytics the policy opens directly, otherwise through the trackable listener
                    val privacyListener: () -> Unit = if (!uiParams.isAppAnalyticsEnabled) {
                        {
                            OnWebViewItemClickListener.Builder(it).setUrl(privacyPolicyUrl)
                                .setLoadWithOverviewMode(isLoadWithOverviewMode()).build().onClick()
                        }
                    } else {
                        {
                            TrackableWebViewClickListener(it, R.string.infos_disclaimer, privacyPolicyUrl, 0, false, privacyPolicyAction).onClick()
                        }
                    }
                    list.add(StaticListItemModel(R.drawable.ic_privacy, R.string.infos_privacy_policy, privacyListener, uiParams.primaryIcon100, true))
                }
            }
        }

        // The Google Play row is added to every list that gets this far, always last.
        val clickListener: () -> Unit = {
            onTrackEvent(getString(R.string.event_google_play_more))
            onGooglePlayOpenClick()
        }
        list.add(StaticListItemModel(R.drawable.ic_goole_play, R.string.google_play_button_text, clickListener,
            uiParams.primaryIcon100, true))
        return list
    }

    abstract fun getAppSpecificItems(deploymentCountry: Country?) : ArrayList<StaticListItemModel>

    override val headerStringResId: Int
        get() = headerResId

    protected fun onTrackEvent(nameOfParameter: String) {
        trackEvent(
            getString(R.string.analytics_category_more_btn),
            bundleOf(Pair(getString(R.string.analytics_name), nameOfParameter)))
    }

    protected fun onTutorialClick() {
        if (uiParams.isOnboardingEnabled &&
                uiParams.isOccupancyEnabled && isFavouriteCountryOccupancyEnabled) {
            // Onboarding starts only when onboarding and occupancy are both enabled in uiParams
            // and occupancy is also enabled for the favourite country.
            startActivity(Intent(requireContext(), OnboardingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes whatever the superclass or activity added, leaving this screen with no menu
        // items.
        menu.clear()
    }

    protected fun onGooglePlayOpenClick() {
        activity?.let {
            trackEvent(getString(R.string.analytics_category_menu_btn),
                getString(R.string.analytics_name_open_google_play))
            // The .prod suffix is cut from the application id, so an id a.b.prod opens the store
            // page for a.b.
            val uri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID.removeSuffix(".prod"))
            val gotoPlay = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(gotoPlay)
            } catch (anf: ActivityNotFoundException) {
                val popup = Popup(it, uiParams).apply {
                    setMessage(R.string.error_ws_no_google_play)
                    setCancelable(true)
                    setNegativeButton(android.R.string.ok)
                }
                if (!it.isFinishing) popup.show()
            }
        }
    }
}
