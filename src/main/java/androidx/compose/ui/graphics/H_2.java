/*
 * Registers a broadcast receiver for an intent filter on a context; the other static method has an
 * empty body and does nothing.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class H_2 {
    public static void e() {
    }

    // Flag 2 registers the receiver as exported.
    public static void f(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }
}
