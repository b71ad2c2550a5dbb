/*
 * Reads the top-right rounded corner from window insets, which is null when that corner is not
 * rounded; c does nothing.
 */
package androidx.compose.ui.graphics;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class i0 {
    // Position 1 is the top-right corner.
    public static RoundedCorner b(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void c() {
    }
}
