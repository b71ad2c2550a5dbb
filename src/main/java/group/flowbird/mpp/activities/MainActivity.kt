/*
 * Defines the main screen's four bottom navigation items. Three of them swap the matching fragment
 * into the activity, and the fourth opens an external transport app or, when it is missing, its
 * store page. Each tap passes bottomNavBundle to the chosen fragment and then clears it. The map
 * item is the default and the sessions item is the ongoing one. setTitleIcon lets callers put a
 * logo in the action bar.
 */
package group.flowbird.mpp.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.MySessionsFragment
import group.flowbird.mpp.fragments.ParkingMapFragment
import group.flowbird.mpp.fragments.account.AccountListFragment
import group.flowbird.mpp.journey.NavitiaJourneyPlanner
import group.flowbird.mpp.model.viewModels.BottomNavigationItem
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.views.CustomBottomNavigationView

/**
 * The package name is used both to look up the app's launch intent and to open its store page when
 * that lookup gives nothing.
 */
const val HKEMOBILITY_PACKAGE = "com.hketransport"
/**
 * Base deep link; openHKeMobilityApp appends "&zoom=10.0" to it.
 */
const val HKEMOBILITY_BASE_LINK = "hkemobility://?fromApp=HKeMeter"

/**
 * Main screen of the application, with a bottom navigation bar to switch between fragments.
 */
class MainActivity : NoTitleActivity() {
    /**
     * Item order sets the bar order. The last item has one icon instead of two, and it sets
     * isRequireSelected and isReservation to false.
     */
    override fun initBottomNavigationItemList(): List<BottomNavigationItem> {
        return listOf(
            BottomNavigationItem(
                resId = R.id.nav_parking_map,
                stringResId = this.getTranslatedString(R.string.main_tab_map),
                iconsResId = intArrayOf(
                    R.drawable.ic_nav_map,
                    R.drawable.ic_nav_map_selected
                )
            ),
            BottomNavigationItem(
                resId = R.id.nav_sessions_main,
                stringResId = this.getTranslatedString(R.string.main_tab_sessions),
                iconsResId = intArrayOf(
                    R.drawable.ic_nav_sessions,
                    R.drawable.ic_nav_sessions_selected
                )
            ),
            BottomNavigationItem(
                resId = R.id.nav_accounts,
                stringResId = this.getTranslatedString(R.string.main_tab_account),
                iconsResId = intArrayOf(
                    R.drawable.ic_nav_account,
                    R.drawable.ic_nav_account_selected
                )
            ),
            BottomNavigationItem(
                resId = R.id.hke_mobility,
                stringResId = getTranslatedString(R.string.main_tab_transport_app),
                iconsResId = intArrayOf(R.drawable.ic_nav_hke_mobility),
                isRequireSelected = false,
                isReservation = false
            )
        )
    }

    private fun openHKeMobilityApp() {
        // Null when no launch intent exists for the package, which leads to goToPlayMarket.
        val launchIntent = packageManager.getLaunchIntentForPackage(HKEMOBILITY_PACKAGE)
        launchIntent?.let {
            // Away from the map tab, the app is started directly with the zoomed link. On the map
            // tab, the launch intent is instead passed to NotificationCenter under 41.
            if (binding.bottomNavigationView.getSelectedItemId() != getDefaultNavigationItemId()) {
                launchHKeMobilityApp(it, "$HKEMOBILITY_BASE_LINK&zoom=10.0")
            } else {
                NotificationCenter.notify(41, it)
            }
        } ?: goToPlayMarket(HKEMOBILITY_PACKAGE)
    }

    override fun getOnNavigationItemSelectedListener() =
        object : CustomBottomNavigationView.OnItemClickListener {
            override fun onItemClicked(item: CustomBottomNavigationView.Item): Boolean {
                when (item.id) {
                    R.id.nav_parking_map -> goToFragment(
                        ParkingMapFragment::class.java.canonicalName,
                        bottomNavBundle,
                        true
                    )

                    R.id.nav_sessions_main -> goToFragment(
                        MySessionsFragment::class.java.canonicalName,
                        bottomNavBundle,
                        true
                    )

                    R.id.nav_accounts -> goToFragment(
                        AccountListFragment::class.java.canonicalName,
                        bottomNavBundle,
                        true
                    )

                    R.id.hke_mobility -> openHKeMobilityApp()
                }
                // Cleared after any click, including the external app item, so a bundle reaches at
                // most one fragment.
                bottomNavBundle = null
                // Returns true for every id, including ids not matched by the when.
                return true
            }

        }

    fun launchHKeMobilityApp(launchIntent: Intent, uriString: String) {
        // Replaces the launch intent's data with the deep link before starting it.
        launchIntent.data = Uri.parse(uriString)
        Log.e("DeepLink", uriString)
        startActivity(launchIntent)
    }

    /**
     * Public and nullable; nothing in this class assigns it.
     */
    var navitiaJourneyPlanner: NavitiaJourneyPlanner? = null

    override fun getDefaultNavigationItemId(): Int {
        return R.id.nav_parking_map
    }

    override fun getOngoingsNavigationItemId(): Int {
        return R.id.nav_sessions_main
    }

    /**
     * Starts false and this class never changes it, so isReservationAvailable returns false.
     */
    private var reservationAvailable = false
    override fun isReservationAvailable(): Boolean {
        return reservationAvailable
    }

    /**
     * Shows the parking operator's icon in the action bar beside the title; null removes it.
     */
    fun setTitleIcon(icon: Drawable?) {
        // Does nothing when there is no action bar. The logo is displayed only when an icon is
        // given.
        supportActionBar?.apply {
            setLogo(icon)
            setDisplayUseLogoEnabled(icon != null)
        }
    }

}
