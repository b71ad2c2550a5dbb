package androidx.compose.foundation.layout;

import android.view.WindowInsetsController;

public final class Q_2 {
    // Turns on the light navigation bar appearance.
    public static void d(WindowInsetsController windowInsetsController) {
        // Mask 16 limits the change to that one flag and leaves the other appearance bits.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
