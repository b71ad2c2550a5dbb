/*
 * Builds a short one-shot vibration, and sets text justification on a layout builder.
 */
package androidx.compose.ui.graphics;

import android.os.VibrationEffect;
import android.text.StaticLayout;

public final class W_2 {
    public static VibrationEffect d() {
        // Lasts 25 ms; -1 is the default-amplitude value.
        return VibrationEffect.createOneShot(25L, -1);
    }

    public static void h(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
