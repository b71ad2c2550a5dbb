/*
 * Posts a single notification that opens SplashActivity when tapped. Each push builds a
 * PendingIntent that depends on the Android version and ensures the channel exists on Android O
 * and later. It then builds the notification and posts it through a lazily fetched
 * NotificationManager.
 */
package group.flowbird.mpp.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import app.notifications.NotificationChannelHelper

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.SplashActivity

class PushNotifier(
    private val context: Context
) {

    // Drawable resource id of the notification small icon
    private val smallIconId by lazy { R.drawable.ic_notification_small }

    /**
     * The JvmName keeps this property's generated getter from clashing with the private
     * getLargeIcon function, since both would be getLargeIcon on the JVM; the manager below uses
     * the same approach.
     */
    @get:JvmName("largeIconOnce")
    private val largeIcon by lazy { getLargeIcon() }

    @get:JvmName("notificationManagerOnce")
    private val notificationManager by lazy { getNotificationManager() }

    /**
     * The large icon is decoded from the same drawable that serves as the small icon.
     */
    private fun getLargeIcon(): Bitmap = BitmapFactory.decodeResource(context.resources, smallIconId)

    private fun getNotificationManager(): NotificationManager
            = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun pushNotification(title: String, message: String) {
        val notificationIntent = Intent(context, SplashActivity::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Android 12 and later
        // require an explicit mutability flag, while older versions build a back stack from
        // SplashActivity's declared parents.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_MUTABLE
            PendingIntent.getActivity(context, 0, notificationIntent, flags)
        } else {
            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            TaskStackBuilder.create(context)
                .addParentStack(SplashActivity::class.java)
                .addNextIntent(notificationIntent)
                .getPendingIntent(0, flags)
        }

        val channelId = context.getString(R.string.notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name is its id, and registering an existing id again does not create a
            // duplicate channel.
            val channel = NotificationChannelHelper.createChannel(channelId, channelId)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setTicker(message)
            .setSmallIcon(smallIconId)
            .setLargeIcon(largeIcon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build())

    }
}
