/*
 * Creates a notification channel with a fixed id at default importance 3.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class I_2 {
    public static NotificationChannel a(String name) {
        return new NotificationChannel("channel_active_session", name, 3);
    }
}
