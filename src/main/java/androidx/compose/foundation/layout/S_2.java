/*
 * Helpers for window insets that clear the light navigation bar appearance and push a new insets
 * value to an animation controller.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public final class S_2 {
    // Turns off the light navigation bar appearance.
    public static void b(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void a(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha 1.0 keeps the bars fully opaque, and fraction 0.0 reports the animation's progress
        // as zero.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
