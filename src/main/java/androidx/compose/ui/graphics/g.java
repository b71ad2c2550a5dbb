/*
 * Creates a blend-mode color filter and an insets builder seeded from existing insets, and sets a
 * render node's rotation around X and its X pivot.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class g {
    public static android.graphics.BlendModeColorFilter b(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static WindowInsets.Builder d(WindowInsets windowInsets) {
        // The builder starts from the given insets, so any type not set afterwards keeps its
        // current value.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void f(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }

    public static void g(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
