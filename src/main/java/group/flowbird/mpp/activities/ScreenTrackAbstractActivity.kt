package group.flowbird.mpp.activities

/**
 * A screen that reports its own name to analytics each time it comes to the front.
 */
abstract class ScreenTrackAbstractActivity : AbstractActivity() {

    /**
     * The string id of the screen name, or null for a screen that is not tracked.
     */
    abstract fun getTrackScreenNameResId(): Int?

    override fun onResume() {
        super.onResume()
        getTrackScreenNameResId()?.let { trackScreen(this, getString(it)) }
    }
}
