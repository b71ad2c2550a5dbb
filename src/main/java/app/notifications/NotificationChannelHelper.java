/*
 * Two static helpers: one fetches a notification channel by a fixed id, and one builds a channel
 * object with default importance.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been registered.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createChannel(String channelId, String name) {
        // Only builds the object. It takes effect once passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
