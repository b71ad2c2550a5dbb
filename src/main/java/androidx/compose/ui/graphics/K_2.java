/*
 * Creates a notification channel, builds a path that starts at the parent directory, and clears a
 * decode's output color space.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;

import java.nio.file.Paths;

public final class K_2 {
    public static NotificationChannel a(String id, String name) {
        // Importance 2 is low: the notification is shown with no sound.
        return new NotificationChannel(id, name, 2);
    }

    public static java.nio.file.Path d(String[] parts) {
        // The leading .. makes the result relative to the parent directory, so parts are resolved
        // under it.
        return Paths.get("..", parts);
    }

    public static void e(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
