/*
 * Casts an object to an insets animation control listener, and sets insets on a builder that apply
 * even while the bars are hidden.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimationControlListener;

public final class V_2 {
    public static WindowInsetsAnimationControlListener b(Object obj) {
        // Any other type throws ClassCastException, and null passes through.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void d(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsetsIgnoringVisibility(types, insets);
    }
}
