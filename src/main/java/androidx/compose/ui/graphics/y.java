/*
 * Turns on the notification light for a channel.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class y {
    public static void i(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
