package group.flowbird.mpp.fragments

import group.flowbird.mpp.activities.AbstractActivity

/**
 * A screen that reports its own name to analytics each time it comes to the front.
 */
abstract class ScreenTrackAbstractFragment : AbstractFragment() {

    /** The string id of the screen name, or null for a screen that is not tracked. */
    protected open val trackScreenNameResId: Int? = null

    /** Values sent with the screen, as (string id of the property name, value). */
    open fun getScreenTrackedParams(): List<Pair<Int, String>>? = null

    override fun onResume() {
        super.onResume()
        val host = activity as? AbstractActivity ?: return
        val screenName = trackScreenNameResId ?: return
        getScreenTrackedParams()?.forEach { (nameId, value) -> host.setAnalyticsUserProperty(getString(nameId), value) }
        host.trackScreen(host, getString(screenName))
    }
}
