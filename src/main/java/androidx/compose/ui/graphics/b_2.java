/*
 * Sets a render node's horizontal scale and a builder's tappable element insets, passing each
 * value straight to the platform.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class b_2 {
    public static void d(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void e(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
