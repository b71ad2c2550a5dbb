package group.flowbird.mpp.analytics

import android.content.Context
import android.os.Bundle

import group.flowbird.mpp.enumeration.CustomerCategory

import java.lang.ref.WeakReference

/**
 * What every analytics service is told: screens, events, timings and who the user is.
 */
abstract class AnalyticsTrackManager(appContext: Context) {

    private val contextReference = WeakReference(appContext.applicationContext ?: appContext)

    /** The application context, or null once it is gone. */
    protected val context: Context?
        get() = contextReference.get()

    abstract fun setAnalyticsUserId(userId: String)

    abstract fun trackScreen(screenName: String?)

    abstract fun trackCampaignUserType(screenName: String, category: CustomerCategory)

    abstract fun trackEvent(eventName: String, params: Bundle?)

    abstract fun trackEvent(category: String, action: String, label: String? = null, value: Long? = null)

    abstract fun trackUserTimings(screenName: String, timingIntervalMilliseconds: Long, timingName: String?, timingLabel: String?)
}
