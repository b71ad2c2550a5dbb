/*
 * Sets a view's focusable mode, reads a color's component at index 3, and gets the binder from a
 * JobIntentService engine.
 */
package androidx.compose.ui.graphics;

import android.os.IBinder;
import android.view.View;

import androidx.core.app.JobIntentService;

public final class O_2 {
    public static void f(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static float a(android.graphics.Color color) {
        // For RGB colors, index 3 is alpha.
        return color.getComponent(3);
    }

    public static IBinder b(JobIntentService.e engine) {
        return engine.getBinder();
    }
}
