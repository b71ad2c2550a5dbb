/*
 * Keeps the home-screen widget in step with the ongoing parking sessions. update leaves at once
 * when no widget is placed; otherwise it may start a network fetch, draws from the sessions
 * already held in the account repository, and sets a one-shot alarm. That alarm sends
 * ACTION_REFRESH back through FlowbirdWidget.onReceive into update, so the loop runs until cancel
 * drops the alarm. The arrows shift position and redraw. position and lastRemoteUpdate live in
 * this object only as long as the process does.
 */
package group.flowbird.mpp.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Draws the home-screen widget from the ongoing sessions the app knows, one at a time with arrows
 * to the others. While a widget is placed it is redrawn every WIDGET_LOCAL_UPDATE_DELAY, and the
 * sessions of a logged-in user are fetched again every WIDGET_REMOTE_UPDATE_DELAY.
 */
object WidgetUpdater {

    /**
     * Through hashCode, each action string also serves as the request code of its own
     * PendingIntent.
     */
    const val ACTION_REFRESH = "group.flowbird.mpp.widget.REFRESH"
    const val ACTION_NEXT = "group.flowbird.mpp.widget.NEXT"
    const val ACTION_PREVIOUS = "group.flowbird.mpp.widget.PREVIOUS"

    /** Index of the session on show among the ongoing ones. */
    private var position = 0

    /** When the sessions were last asked for, in elapsed-realtime milliseconds. */
    private var lastRemoteUpdate = 0L

    /**
     * BuildConfig.ENABLE_APP_WIDGET turns the widget provider on or off for this build.
     */
    fun applyBuildConfig(context: Context) {
        val state = if (BuildConfig.ENABLE_APP_WIDGET) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        // DONT_KILL_APP keeps the running process alive while the provider's enabled state
        // changes.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, FlowbirdWidget::class.java), state, PackageManager.DONT_KILL_APP
        )
    }

    /** Handles the widget's own actions: the refresh alarm and the arrows. */
    fun onReceive(context: Context, intent: Intent) {
        // Other actions, such as the system widget broadcasts that AppWidgetProvider already
        // routes to onUpdate, return here so the widget is not drawn twice.
        when (intent.action) {
            // position is not bounded here; draw reduces it with floorMod, so stepping back from 0
            // to -1 with 3 sessions shows index 2, the last one.
            ACTION_NEXT -> position++
            ACTION_PREVIOUS -> position--
            ACTION_REFRESH -> Unit
            else -> return
        }
        update(context)
    }

    fun update(context: Context) {
        if (widgetIds(context).isEmpty()) return
        // lastRemoteUpdate 0 means no fetch yet in this process. Were the delay 60 000 ms and the
        // last fetch at 100 000, a call at 130 000 would only redraw and one at 160 000 would
        // fetch.
        if (SystemClock.elapsedRealtime() - lastRemoteUpdate >= BuildConfig.WIDGET_REMOTE_UPDATE_DELAY || lastRemoteUpdate == 0L) {
            // The application context is passed because the coroutine uses it after this call
            // returns.
            fetchSessions(context.applicationContext)
        }
        // Draws at once from the sessions held so far; a started fetch draws again when its answer
        // arrives.
        draw(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // set is one-shot, so each update must set it again. An equal PendingIntent replaces the
        // pending alarm rather than adding a second. ELAPSED_REALTIME does not wake the device, so
        // a refresh waits until the device wakes.
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + BuildConfig.WIDGET_LOCAL_UPDATE_DELAY,
            broadcast(context, ACTION_REFRESH)
        )
    }

    /** The last widget was removed: no more refreshes. */
    fun cancel(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // broadcast rebuilds an equal PendingIntent (same component, action and request code),
        // which is what lets cancel match the alarm that update set.
        alarmManager.cancel(broadcast(context, ACTION_REFRESH))
    }

    private fun widgetIds(context: Context): IntArray =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, FlowbirdWidget::class.java))

    private fun fetchSessions(context: Context) {
        // Without the dependency graph or a logged-in user there is nothing to fetch, and
        // lastRemoteUpdate stays unchanged, so the next update tries again.
        val accountRepository = ApplicationParkeon.rootComponent?.flowbirdRepository()?.accountRepository ?: return
        if (Rest.userAuthorization == null) return
        // The time is stamped before the request, so even a failed or slow request makes the next
        // fetch wait the full delay.
        lastRemoteUpdate = SystemClock.elapsedRealtime()
        CoroutineScope(Dispatchers.Main).launch {
            val result = BaseRepository.safeApiCall { Rest.getParkingSessions(ParkingSessionMode.ACTIVE) }
            // On failure the repository keeps its previous sessions and the widget is not redrawn.
            if (result is HttpResult.Success) {
                accountRepository.parkingSessions = result.data
                draw(context)
            }
        }
    }

    private fun draw(context: Context) {
        val now = OffsetDateTime.now()
        // A session with a null end counts as ongoing: isAfter then gives null, and null != false
        // is true. A session that ended before now is dropped.
        val sessions = ApplicationParkeon.rootComponent?.flowbirdRepository()?.accountRepository?.parkingSessions
            ?.sessions.orEmpty().filter { it.endDateTime?.isAfter(now) != false }
        val views = RemoteViews(context.packageName, R.layout.widget)
        // floorMod keeps the index in range as the list shrinks or grows: position 5 with 3
        // sessions shows index 2.
        val session = if (sessions.isEmpty()) null else sessions[Math.floorMod(position, sessions.size)]
        views.setViewVisibility(R.id.widgetLayout, if (session == null) View.GONE else View.VISIBLE)
        views.setViewVisibility(R.id.messageLayout, if (session == null) View.VISIBLE else View.GONE)
        // The message text is set on every draw; only its visibility depends on whether a session
        // is shown.
        views.setTextViewText(R.id.message, context.getString(R.string.widget_no_session))
        if (session != null) showSession(context, views, session, sessions.size > 1)
        // Every placed widget receives the same views.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds(context), views)
    }

    private fun showSession(context: Context, views: RemoteViews, session: SearchOderItemJson, several: Boolean) {
        // The sessions list holds no vehicle, so the car line and its buttons stay hidden.
        views.setViewVisibility(R.id.car_image, View.GONE)
        views.setViewVisibility(R.id.car_plate, View.GONE)
        views.setViewVisibility(R.id.btnGoToCar, View.GONE)
        views.setViewVisibility(R.id.btnShowQr, View.GONE)
        // Shows pndLabel, or pndNumber when the label is null, or an empty text when both are
        // null.
        views.setTextViewText(R.id.posPlate, session.pndLabel ?: session.pndNumber.orEmpty())
        views.setViewVisibility(R.id.ll_expiration_time, if (session.endDateTime == null) View.GONE else View.VISIBLE)
        session.endDateTime?.let { end ->
            val time = end.atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            // The end instant is moved to the device's time zone and formatted in the locale's
            // short time style.
            views.setTextViewText(R.id.expiration_time, context.getString(R.string.widget_ends_at, time))
        }
        // INVISIBLE rather than GONE keeps the arrows' space, so the layout does not shift when
        // only one session exists.
        views.setViewVisibility(R.id.imgBtnArrBackward, if (several) View.VISIBLE else View.INVISIBLE)
        views.setViewVisibility(R.id.imgBtnArrForward, if (several) View.VISIBLE else View.INVISIBLE)
        views.setOnClickPendingIntent(R.id.imgBtnArrBackward, broadcast(context, ACTION_PREVIOUS))
        views.setOnClickPendingIntent(R.id.imgBtnArrForward, broadcast(context, ACTION_NEXT))
        // Both targets open MainActivity with the same order id under different keys, so the app
        // can tell details from extension.
        views.setOnClickPendingIntent(R.id.ll_ticket_details, openApp(context, FlowbirdWidget.SHOW_DETAILS_KEY, session.id))
        views.setOnClickPendingIntent(R.id.extend_button, openApp(context, FlowbirdWidget.EXTEND_KEY, session.id))
    }

    /**
     * FLAG_UPDATE_CURRENT refreshes the PendingIntent of an action rather than creating another,
     * and FLAG_IMMUTABLE stops the sender's intent from being changed by whoever fires it.
     */
    private fun broadcast(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, action.hashCode(), Intent(context, FlowbirdWidget::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Opens the app on its sessions tab with key set to the order id. */
    private fun openApp(context: Context, key: String, orderId: String?): PendingIntent {
        // NEW_TASK is needed to start an activity from the widget's context, and CLEAR_TOP brings
        // an existing MainActivity forward by clearing the activities above it.
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(key, orderId)
        // The request code depends on the key, not the order, so each draw overwrites the extras
        // of the same PendingIntent and the latest session drawn wins.
        return PendingIntent.getActivity(
            context, key.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
