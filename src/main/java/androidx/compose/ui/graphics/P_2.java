/*
 * Reads a color's component at index 0, which is red for RGB colors.
 */
package androidx.compose.ui.graphics;

public final class P_2 {
    public static float a(android.graphics.Color color) {
        return color.getComponent(0);
    }
}
