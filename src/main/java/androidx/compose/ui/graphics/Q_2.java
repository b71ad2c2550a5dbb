/*
 * Creates a notification channel with a fixed id at high importance 4, and reads component index
 * 2, blue for RGB colors.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class Q_2 {
    public static NotificationChannel b(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static float a(android.graphics.Color color) {
        return color.getComponent(2);
    }
}
