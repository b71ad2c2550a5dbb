/*
 * Sets insets for the given types on a builder, and starts app-driven control of the insets
 * animation for those types through a controller.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class W_2 {
    public static void b(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }

    public static void d(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // Duration -1 sets no fixed length and the null interpolator adds no easing; the
        // cancellation signal can cancel the request, and the listener gets the controller once it
        // is ready.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }
}
