/*
 * Sends Google Analytics hits for screens, campaigns, events, exceptions and timings through a
 * single tracker. The tracker is built on first use from a tracking ID string resource. Each
 * method fills a HitBuilders builder and hands the result to sendData, which forwards it to that
 * tracker. Screen names and the user ID are set on the tracker itself, so they also apply to hits
 * sent later. The methods that read string resources use the inherited context and send nothing
 * while it is null.
 */
package group.flowbird.mpp.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.utils.BkLog
import java.net.URLDecoder
import javax.inject.Singleton

@Singleton
class GATrackManager(appContext: Context) : AnalyticsTrackManager(appContext) {

    companion object {

        const val ANALYTICS_TAG = "Analytics"
    }

    /**
     * Wrapping the tracker in lazy means that constructing the manager never touches
     * GoogleAnalytics until the first hit or setting is made.
     */
    private val trackerLazy = lazy { GoogleAnalytics.getInstance(appContext).newTracker(appContext.getString(R.string.ga_trackingId)) }
    private fun sendData(data: MutableMap<String, String>) = track.send(data)
    private val track: Tracker
        get() = trackerLazy.value

    /**
     * The "&uid" parameter is stored on the tracker, so every later hit carries this user ID.
     */
    override fun setAnalyticsUserId(userId: String) = track.set("&uid", userId)

    override fun trackScreen(screenName: String?) {
        screenName?.let {
            track.setScreenName(it)
            sendData(HitBuilders.ScreenViewBuilder().build())
        }
    }

    override fun trackCampaignUserType(screenName: String, category: CustomerCategory) {

        track.setScreenName(screenName)

        // Any category other than BUSINESS or EMPLOYEE, including values added later, falls
        // through to the personal-account campaign URL.
        val stringUrl = when (category) {

            CustomerCategory.BUSINESS -> "my.shop.example?utm_source=business%20account&utm_campaign=business%20account"

            CustomerCategory.EMPLOYEE -> "my.shop.example?utm_source=employee%20account&utm_campaign=employee%20account"

            else -> "my.shop.example?utm_source=personal%20account&utm_campaign=personal%20account"
        }

        // Decoding first turns each "%20" into a space, so the campaign source becomes "business
        // account" rather than the encoded form.
        sendData(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(URLDecoder.decode(stringUrl)).build())
    }

    fun trackScreenWithMetric(screenName: String?, index: Int, metric: Float) {
        screenName?.let {
            track.setScreenName(it)
            sendData(HitBuilders.ScreenViewBuilder().setCustomMetric(index, metric).build())
        }
    }

    /**
     * Unlike trackScreen, a null screen name still sends a hit, which then uses whatever screen
     * name the tracker already holds. A null map simply adds no metrics or dimensions.
     */
    fun trackCustomMetricsAndDimensions(screenName: String?, metricsToSend: HashMap<Int, Float>?, dimensionsToSend: HashMap<Int, String>?) {
        screenName?.let {
            track.setScreenName(it)
        }

        val builder = HitBuilders.ScreenViewBuilder()

        metricsToSend?.let {
            for ((index, value) in it) {
                builder.setCustomMetric(index, value)
            }
        }

        dimensionsToSend?.let {
            for ((index, value) in it) {
                builder.setCustomDimension(index, value)
            }
        }

        sendData(builder.build())
    }

    /**
     * Category, label and value are looked up in the bundle under keys taken from string
     * resources. Any key that is absent leaves that field unset on the hit.
     */
    override fun trackEvent(eventName: String, params: Bundle?) {
        context?.let {

            val builder = HitBuilders.EventBuilder().setAction(eventName)

            params?.getString(it.getString(R.string.firebase_analytics_param_category), null)?.let { category ->
                builder.setCategory(category)
            }

            params?.getString(it.getString(R.string.firebase_analytics_param_label), null)?.let { label ->
                builder.setLabel(label)
            }

            // A missing key makes getLong return -1, which then means no value; a real value of -1
            // is dropped in the same way.
            params?.getLong(it.getString(R.string.firebase_analytics_param_value), -1)?.let { value ->
                if (value != -1L) {
                    builder.setValue(value)
                }
            }

            sendData(builder.build())
        }
    }

    override fun trackEvent(category: String, action: String, label: String?, value: Long?) {
        val builder = HitBuilders.EventBuilder().setCategory(category).setAction(action)

        label?.let {
            builder.setLabel(it)
        }

        value?.let {
            // A value of -1 is treated the same as null, so the hit is sent without a value.
            if (value != -1L) {
                builder.setValue(value)
            }
        }

        sendData(builder.build())
    }

    /**
     * Sends an exception hit with an optional description
     */
    fun trackException(description: String?, isFatal: Boolean) {
        val builder = HitBuilders.ExceptionBuilder()
        description?.let {
            builder.setDescription(it)
        }

        builder.setFatal(isFatal)
        sendData(builder.build())
    }

    /**
     * This sets only value, variable and label, with no category, and nothing is sent when context
     * is null.
     */
    fun trackTimeConsumption(timingInterval: Long, timingLabel: String) {
        context?.let {
            val builder = HitBuilders.TimingBuilder()
                .setValue(timingInterval)
                .setVariable(it.getString(R.string.stats_timing_view_time_consumption))
                .setLabel(timingLabel).build()
            sendData(builder)
        }
    }

    override fun trackUserTimings(screenName: String, timingIntervalMilliseconds: Long, timingName: String?, timingLabel: String?) {
        context?.let {
            val builder = HitBuilders.TimingBuilder()
            builder.setCategory(it.getString(R.string.stats_category_performance))
            builder.setValue(timingIntervalMilliseconds)
            timingName?.let { builder.setVariable(it) }
            timingLabel?.let { builder.setLabel(it) }
            // The screen name is set before sending, so this timing hit and every later hit report
            // it.
            track.setScreenName(screenName)
            sendData(builder.build())
            BkLog.d(ANALYTICS_TAG, "time $timingIntervalMilliseconds screenName $screenName")
        }
    }

    /**
     * Send custom parameters to add for metrics or dimensions, etc
     */
    fun trackParams(params: Map<String, String>) {
        // This bypasses the builders, so the map keys must already use the tracker's own parameter
        // names.
        track.send(params)
        BkLog.d(ANALYTICS_TAG, "send params $params")
    }
}
