/*
 * Sends the app's analytics to Firebase Analytics. Screens become SCREEN_VIEW events, and events
 * go out by name with a Bundle of parameters; each of these is echoed to the debug log under the
 * analytics tag. The category form of trackEvent and trackUserTimings fold their arguments into
 * that Bundle and then go through trackEvent(name, params). Both of those do nothing once the
 * weakly held context is gone, because the parameter keys and the performance category are string
 * resources.
 */
package group.flowbird.mpp.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.utils.BkLog

import javax.inject.Singleton

/**
 * Firebase Analytics: screens and events go out as Firebase events.
 */
@Singleton
class FATrackManager(appContext: Context) : AnalyticsTrackManager(appContext) {

    /**
     * Created on first use from the constructor's context, which it keeps strongly, unlike the
     * base class's weak reference.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(appContext) }

    override fun setAnalyticsUserId(userId: String) = analytics.setUserId(userId)

    fun setUserProperty(name: String, value: String) = analytics.setUserProperty(name, value)

    override fun trackScreen(screenName: String?) {
        screenName?.let { logScreen(it, null) }
    }

    /**
     * Like trackScreen(name), but also records the activity's simple class name as the screen
     * class; a null name logs nothing.
     */
    fun trackScreen(activity: Activity, screenName: String?) {
        screenName?.let { logScreen(it, activity.javaClass.simpleName) }
    }

    private fun logScreen(screenName: String, screenClass: String?) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            screenClass?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
        })
        BkLog.d(GATrackManager.ANALYTICS_TAG, "screen $screenName")
    }

    /**
     * The account type is kept as a user property, and the screen is logged.
     */
    override fun trackCampaignUserType(screenName: String, category: CustomerCategory) {
        analytics.setUserProperty(USER_TYPE_PROPERTY, category.name.lowercase())
        trackScreen(screenName)
    }

    override fun trackEvent(eventName: String, params: Bundle?) {
        analytics.logEvent(eventName, params)
        BkLog.d(GATrackManager.ANALYTICS_TAG, "event $eventName $params")
    }

    /**
     * The category, label and value go in the parameters under the keys that trackEvent(name,
     * params) callers use; -1 means no value.
     */
    override fun trackEvent(category: String, action: String, label: String?, value: Long?) {
        val context = context ?: return
        val params = Bundle().apply {
            putString(context.getString(R.string.firebase_analytics_param_category), category)
            label?.let { putString(context.getString(R.string.firebase_analytics_param_label), it) }
            // A value of 350 is stored, while -1 or null leaves the value key out.
            value?.takeIf { it != -1L }?.let { putLong(context.getString(R.string.firebase_analytics_param_value), it) }
        }
        trackEvent(action, params)
    }

    override fun trackUserTimings(screenName: String, timingIntervalMilliseconds: Long, timingName: String?, timingLabel: String?) {
        val context = context ?: return
        // The timing is sent as a performance-category event named after timingName, or after
        // screenName when timingName is null, with the interval as its value. For example, screen
        // "Map", 350 ms and no name give event "Map" with value 350.
        trackEvent(context.getString(R.string.stats_category_performance), timingName ?: screenName, timingLabel, timingIntervalMilliseconds)
    }

    private companion object {
        const val USER_TYPE_PROPERTY = "user_type"
    }
}
