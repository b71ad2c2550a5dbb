/*
 * Starts the intent's service as a foreground service from the given context.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;

public final class L {
    public static void e(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
