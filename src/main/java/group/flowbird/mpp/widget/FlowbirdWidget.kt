package group.flowbird.mpp.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

/**
 * Home-screen widget of the ongoing parking sessions. Its buttons open the app on the sessions tab
 * with one of APP_ACTION_KEYS_FROM_WIDGET set to the order id the action is for.
 */
class FlowbirdWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUpdater.update(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        WidgetUpdater.onReceive(context, intent)
    }

    override fun onDisabled(context: Context) {
        WidgetUpdater.cancel(context)
    }

    companion object {
        /** Opens the details of the order. */
        const val SHOW_DETAILS_KEY = "widget_show_details_order_id"

        /** Opens the extension of the order. */
        const val EXTEND_KEY = "widget_extend_order_id"

        val APP_ACTION_KEYS_FROM_WIDGET = listOf(SHOW_DETAILS_KEY, EXTEND_KEY)
    }
}
