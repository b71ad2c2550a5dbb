/*
 * Turns on the badge for a notification channel.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class x {
    public static void g(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }
}
