/*
 * Creates a notification channel with a fixed id, and a typeface builder that reads a font from a
 * file descriptor.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class A_2 {
    public static NotificationChannel c(String name) {
        // Importance 3 is the default level: the channel makes sound but does not peek.
        return new NotificationChannel("_BATCHSDK_DEFAULT", name, 3);
    }

    public static Typeface.Builder e(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }
}
