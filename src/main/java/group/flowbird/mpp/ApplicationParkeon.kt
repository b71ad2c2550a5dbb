package group.flowbird.mpp

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.core.content.edit
import group.flowbird.mpp.di.DaggerFlowbirdComponent
import group.flowbird.mpp.di.FlowbirdComponent
import group.flowbird.mpp.model.Version
import group.flowbird.mpp.translation.SharedPreferencesManager
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.widget.WidgetUpdater
import java.util.Locale

/**
 * The application: builds the dependency graph that every screen is injected from, and keeps the
 * app language and the version settings read at start.
 */
class ApplicationParkeon : Application() {

    /**
     * The language the user chose, or null for the device's own.
     */
    var language: String? = null

    /**
     * The back end's settings for this app version, once the start has read them.
     */
    var version: Version? = null

    /**
     * When the user last chose to extend a ticket, in epoch milliseconds.
     */
    var rememberExtendTicketStartTime: Long? = null

    /**
     * When the user last chose to stop a ticket, in epoch milliseconds.
     */
    var rememberStopTicketStartTime: Long? = null

    val uiParams: UiParams
        get() = rootComponent!!.dynamicUiParamsManager().retrieveUiParams()

    override fun onCreate() {
        super.onCreate()
        SharedPreferencesManager.getInstance(this)
        rootComponent = DaggerFlowbirdComponent.builder().application(this).build()
        getParkeonSharedPreference().getString(Constants.PreferencesKey.HK_APP_LANGUAGE, null)
            ?.let { setLanguage(this, it) }
        WidgetUpdater.applyBuildConfig(this)
    }

    fun sendGAEvent(category: String, action: String, label: String?) {
        rootComponent?.gaTrackManager()?.trackEvent(category, action, label, null)
    }

    /**
     * Reports, once, how long the extension took from the user's choice to its confirmation.
     */
    fun sendTicketExtentionTiming(timestamp: Long) {
        sendTiming(rememberExtendTicketStartTime, timestamp, R.string.fa_action_extend)
        rememberExtendTicketStartTime = null
    }

    /**
     * Reports, once, how long the stop took from the user's choice to its confirmation.
     */
    fun sendTicketStopTiming(timestamp: Long) {
        sendTiming(rememberStopTicketStartTime, timestamp, R.string.fa_action_stop)
        rememberStopTicketStartTime = null
    }

    private fun sendTiming(start: Long?, end: Long, actionId: Int) {
        start ?: return
        rootComponent?.gaTrackManager()?.trackUserTimings(getString(R.string.cat_rememberme), end - start, getString(actionId), null)
    }

    companion object {
        @JvmField
        var rootComponent: FlowbirdComponent? = null

        @JvmStatic
        fun getRootComponent(): FlowbirdComponent? = rootComponent

        /**
         * Stores the language and applies it to the resources, so that screens created from now
         * on read their texts in it. A null or empty language changes nothing.
         */
        @JvmStatic
        fun setLanguage(context: Context?, language: String?) {
            if (context == null || language.isNullOrEmpty()) return
            val locale = Locale(language)
            Locale.setDefault(locale)
            val resources = context.applicationContext.resources
            val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
            (context.applicationContext as? ApplicationParkeon)?.language = language
            context.getParkeonSharedPreference().edit { putString(Constants.PreferencesKey.HK_APP_LANGUAGE, language) }
        }
    }
}
