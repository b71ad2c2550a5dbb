/*
 * Casts an object to an autofill callback, and reads a color's component at index 1, which is
 * green for RGB.
 */
package androidx.compose.ui.graphics;

import android.view.autofill.AutofillManager;

public final class S_2 {
    public static AutofillManager.AutofillCallback c(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }

    public static float a(android.graphics.Color color) {
        return color.getComponent(1);
    }
}
